package app.pay.ui

import android.widget.ProgressBar
import com.brivaza.translate_ko.ui.activites.AlipayWebActivity
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import app.config.ViewIds

/**
 * Drives the page progress bar from WebView load progress and keeps JavaScript alerts from
 * showing.
 */
class PayWebChromeClient(val activity: AlipayWebActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.findViewById<ProgressBar>(ViewIds.pb_web_loading).progress = newProgress
    }

    // JavaScript alerts are confirmed without a dialog
    override fun onJsAlert(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // Returning true tells the WebView the alert is handled, so it shows no dialog of its own;
        // the confirmed result lets the page's script go on.
        result.confirm()
        return true
    }
}
