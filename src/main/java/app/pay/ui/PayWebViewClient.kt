/*
 * Hooks the payment WebView into the Alipay SDK. Page start and finish toggle the loading bar.
 * Every navigation request is first offered to PayTask. When the SDK intercepts a URL, its result
 * later reaches handlePayResult, which may reload the return URL and reports the result code to
 * the activity.
 */
package app.pay.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.brivaza.translate_ko.ui.activites.AlipayWebActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.alipay.sdk.util.H5PayResultModel
import app.config.ViewIds

class PayWebViewClient(val activity: AlipayWebActivity) :
    WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        activity.findViewById<ProgressBar>(ViewIds.pb_web_loading).visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.findViewById<ProgressBar>(ViewIds.pb_web_loading).visibility = View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A URL without an http prefix is reported as handled and never loaded, so other schemes
        // are dropped here.
        if (!url.startsWith("http") && !url.startsWith("https")) return true
        val intercepted = PayTask(activity).payInterceptorWithUrl(
            url, true,
        ) { result -> handlePayResult(view, activity, result) }
        // Only URLs the SDK declined are loaded normally; an intercepted URL instead sets paying
        // to true.
        if (!intercepted) {
            view.loadUrl(url)
        } else activity.payVm.paying.postValue(true)
        // Returning true in every case keeps the WebView from loading anything by itself. Loading
        // happens only through the explicit loadUrl calls.
        return true
    }

    companion object {
        fun handlePayResult(view: WebView, activity: AlipayWebActivity, result: H5PayResultModel) {
            // A null or empty return URL skips the reload, but the result code below is still
            // handled.
            val url = result.returnUrl
            // 支付结果返回的地址，会携带支付后的回调，更新当前页面
            if (!TextUtils.isEmpty(url)) {
                // 建议刷新当前页面
                view.view.post { view.loadUrl(url) }
            }
            val returnCode = result.resultCode

            // For example, "9000" reaches notifyPaySuccess and "6001" reaches notifyPayFailed with
            // its own text. A null code, or any code not listed, reaches else.
            when (returnCode) {
                "9000" -> AlipayWebActivity.notifyPaySuccess(activity)
                "4000" -> AlipayWebActivity.notifyPayFailed(activity, "支付失败")
                "5000" -> AlipayWebActivity.notifyPayFailed(activity, "重复请求")
                "6001" -> AlipayWebActivity.notifyPayFailed(activity, "已取消")
                "6002" -> AlipayWebActivity.notifyPayFailed(activity, "网络连接错误")

                else -> run {
                    // Unlisted codes only show a short toast and do not report success or failure
                    // to the activity.
                    Toast.makeText(activity, "处理中...", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
