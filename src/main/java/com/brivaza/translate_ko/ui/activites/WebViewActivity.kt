/*
 * Shows either a remote page or an HTML page bundled in the app assets inside a WebView. initView
 * configures the WebView and picks the Uri from an "innerwb" deep link's "uri" query parameter, or
 * else from the "uri" extra put by start. If neither is present, the screen finishes. loadUri
 * loads ordinary URLs directly, but reads asset pages on the IO dispatcher, rewrites them with
 * decorateHtml, and loads the result as HTML text. ProgressChromeClient mirrors load progress into
 * the progress bar and the page title into the top title view.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import app.config.ViewIds
import app.core.AppHolder
import app.engine.CompanyInfo
import app.util.isStringNotEmpty
import common.util.CommonUtils
import com.drarorix.base.utils.startActivityWithConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset

class WebViewActivity : KorActivity() {

    /**
     * Installed on the WebView in initView, so progress and title callbacks update this activity's
     * views.
     */
    var chromeClient = ProgressChromeClient()

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            // At 100 the bar is hidden. Any lower value, e.g. 40, shows the bar and sets its
            // progress to 40, so a later load shows the bar again.
            if (progress == 100) {
                findViewById<ProgressBar>(ViewIds.pb_web_loading).visibility = View.GONE
            } else {
                findViewById<ProgressBar>(ViewIds.pb_web_loading).visibility = View.VISIBLE
                findViewById<ProgressBar>(ViewIds.pb_web_loading).progress = progress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // The page title replaces the top title text on every title callback; a null title
            // leaves the text empty.
            findViewById<TextView>(ViewIds.tv_top_title).text = title
        }
    }

    override fun initView() {
        findViewById<WebView>(ViewIds.wb_engine).webChromeClient = chromeClient
        findViewById<WebView>(ViewIds.wb_engine).settings.apply {
            javaScriptEnabled = true
            //不使用缓存，只从网络获取数据.
            cacheMode = WebSettings.LOAD_NO_CACHE
            //不允许从Js窗口打开新的窗口
            javaScriptCanOpenWindowsAutomatically = false

            domStorageEnabled = true
            allowContentAccess = true
            defaultTextEncodingName = "utf-8"
        }
        //唤起
        if (intent?.data?.scheme == "innerwb") {
            // For the deep link, a missing "uri" query parameter returns without loading anything
            // and without finishing.
            val uriS = intent?.data?.getQueryParameter("uri") ?: return

            val uri = Uri.parse(uriS)
            loadUri(uri)
            return
        }
        // Falls back to the extra written by start; if it is missing, the activity finishes.
        var uri = intent.getParcelableExtra("uri") as Uri?

        if (uri == null) {
            finish()
            return
        }
        loadUri(uri)

    }

    fun loadUri(uri: Uri) {
        Log.e("Webview", "${uri.scheme}-->${uri.host}")
        // Takes the asset branch only when the scheme is file, the host equals android_asset and
        // the path is nonempty. Any other Uri goes to loadUrl below.
        if ("file" == uri.scheme && "android_asset" == uri.host && isStringNotEmpty(uri.path)) {
            lifecycleScope.launch {
                val html = withContext(Dispatchers.IO) {
                    // Drops the leading slash so the path is relative to the assets root, e.g.
                    // /a/b.html becomes a/b.html.
                    val assetsPath = uri.path!!.substring(1)
                    // Reads the asset as UTF-8 text; stays null when it cannot be read
                    var json: String? = null
                    var stream: InputStream? = null
                    try {
                        val input = AppHolder.getContext().assets.open(assetsPath)
                        stream = input
                        val byteOut = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        // Copies 1024 bytes at a time until read returns -1 at end of stream.
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                break
                            }
                            byteOut.write(buffer, 0, read)
                        }
                        json = String(byteOut.toByteArray(), Charset.forName("utf-8"))
                    } catch (e: Exception) {
                        // A read failure is only printed, so json stays null, html becomes null
                        // and the activity finishes.
                        e.printStackTrace()
                    } finally {
                        stream?.close()
                    }

                    // Decoration also runs on the IO dispatcher; this expression is the value that
                    // withContext returns.
                    json?.let { decorateHtml(this@WebViewActivity, it) }

                }
                if (html == null) {
                    finish()
                    return@launch
                }
                // Loads the decorated text as HTML in UTF-8, with no base URL.
                findViewById<WebView>(ViewIds.wb_engine).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
            // Returns early, because the asset load finishes later in the coroutine and loadUrl
            // must not run as well.
            return
        }
        findViewById<WebView>(ViewIds.wb_engine).loadUrl(uri.toString())
    }

    companion object {
        /**
         * Opens the page at uri (an https url or a file:///android_asset page).
         */
        @JvmStatic
        fun start(context: Context, uri: Uri) {
            context.startActivityWithConfig(WebViewActivity::class.java) { it.putExtra("uri", uri) }
        }

        @JvmStatic
        fun decorateHtml(webViewActivity: WebViewActivity, json: String?): String {
            return StringBuilder().also {
                it.append(json?.replace("本公司", CompanyInfo.company.cname))
                if (CommonUtils.getDeviceBrand(App.getContext()).contains("meizu")) {
                    it.append(CompanyInfo.companyInfo)
                }
            }.toString()
        }
    }
}
