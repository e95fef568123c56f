/*
 * Hosts a payment web page in a WebView and hands each http(s) navigation to the Alipay SDK's
 * PayTask interceptor, turning the SDK result code into a PayVm.payResult call and closing the
 * activity. initView reads the Uri extra, wires the dialog observer, configures the WebView and
 * loads the page with app headers, while a missing extra reports a failure instead. When the SDK
 * takes over a URL, the view model's showDialog flag is set to true, and one second later a dialog
 * lets the user confirm success, reload payUrl or give up. paySuccess and payFial both report a
 * result and finish.
 */
package com.brivaza.pay.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.getVersion
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.showToast
import com.brivaza.pay.databinding.ActivityAlipayWebBinding
import com.brivaza.pay.viewmodels.PayVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlipayWebActivity : VBActivity<ActivityAlipayWebBinding>() {
    companion object {

        /**
         * Passes the Uri as a Parcelable extra under KEY_URL, which initView reads back.
         */
        fun startAlipay(context: Context, url: Uri) {
            context.openActivity(AlipayWebActivity::class.java) {
                putExtra(KEY_URL, url)
            }
        }

        const val KEY_URL = "KEY_URL"
    }

    override fun getStatusBarType(): StatusBarType {
        return StatusBarType.TRANS_NO_PADDING
    }

    /**
     * Set only in initView after the extra is checked; the retry button in showEnsureDialog
     * reloads it, so it must be set before that dialog can appear.
     */
    private lateinit var payUrl: Uri
    val vm by viewModels<AlipayWebVM>()

    override fun initView(savedInstanceState: Bundle?) {
        // API 33 added the typed getParcelableExtra overload; older versions use the untyped call
        // with a cast.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_URL, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_URL) as Uri?
        }
        // Returning early skips the observer, the WebView setup and the payUrl assignment, and
        // errorUrl finishes the activity, so nothing here reaches payUrl.
        if (uri == null) {
            errorUrl()
            return
        }
        payUrl = uri
        // Only true values act; the dialog opens one second after the flag turns true, and because
        // it runs in lifecycleScope it is cancelled if the activity is destroyed first.
        vm.showDialog.observe(this) { isShow ->
            if (isShow) lifecycleScope.launch {
                delay(1000)
                showEnsureDialog()
            }
        }
        initWebView()
        loadJaUrl(payUrl)
    }

    /**
     * Used when the launching intent carries no Uri; reports a parameter error through payFial.
     */
    private fun errorUrl() {
        payFial("参数错误")
        finish()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Zoom is enabled but the on-screen zoom controls are hidden, and the cache is bypassed,
        // so each load fetches the page again.
        vb.webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            setSupportZoom(true)
            builtInZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        vb.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Confirms every JS alert without showing it, so page scripts waiting on alert()
                // continue at once; returning true tells WebView the alert was handled.
                result.confirm()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                vb.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // 有些title，前面有一小部分链接
                title?.let {
                    // Titles starting with http are treated as URLs and ignored, which keeps the
                    // previous title; a null title clears the text.
                    if (it.startsWith("http"))
                        return
                }
                vb.titleText.text = title
            }
        }
        vb.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(p0: WebView?, p1: String?, facIcon: Bitmap?) {
                // The progress bar is visible only between page start and page finish.
                vb.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                vb.progressBar.visibility = View.GONE
            }


            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Other schemes are dropped: returning true stops the WebView from loading them,
                // and nothing else handles them.
                if (!url.startsWith("http") && !url.startsWith("https"))
                    return true
                val payTask = PayTask(this@AlipayWebActivity)
                // The SDK decides whether this URL is a payment it handles; posting the returnUrl
                // load runs loadUrl on the WebView's thread, whichever thread the callback arrives
                // on.
                val intercepted = payTask.payInterceptorWithUrl(url, true, object : H5PayCallback {
                    override fun onPayResult(result: H5PayResultModel) {
                        val returnUrl = result.returnUrl
                        if (!TextUtils.isEmpty(returnUrl))
                            view.post(Runnable {
                                view.loadUrl(returnUrl)
                            })
                        // Code 9000 reports success; 4000, 5000, 6001 and 6002 each report a
                        // failure with its own message; any other code only shows a processing
                        // toast and leaves the activity open.
                        when (result.resultCode) {
                            "9000" -> {
                                paySuccess()
                            }

                            "4000" -> {
                                payFial("支付失败")
                            }

                            "5000" -> {
                                payFial("重复请求")
                            }

                            "6001" -> {
                                payFial("已取消")
                            }

                            "6002" -> {
                                payFial("网络连接错误")
                            }

                            else -> {
                                this@AlipayWebActivity.showToast("处理中...")
                            }
                        }
                    }
                })
                // If the SDK declined the URL, the WebView loads it without the extra headers;
                // otherwise setting the flag to true schedules the confirmation dialog.
                if (!intercepted) {
                    view.loadUrl(url)
                } else {
                    vm.showDialog.postValue(true)
                }
                // Returns true in both branches because the URL is either loaded explicitly or
                // handed to the SDK.
                return true
            }

        }
    }

    private fun loadJaUrl(url: Uri) {
        // Sends the channel, version code and package as request headers; only the first load and
        // the dialog's retry carry them, not links that the page follows.
        val headersMap = mapOf(
            "channelName" to getChannel(this),
            "versionCode" to getVersion(this).toString(),
            "packageName" to packageName
        )
        vb.webView.loadUrl(url.toString(), headersMap)
    }

    fun payFial(msg: String) {
        // PayVm.payResult gets 0 with the message for a failure, while paySuccess sends 1.
        PayVm.payResult(0, msg)
        finish()
    }

    fun paySuccess() {
        PayVm.payResult(1, "支付成功")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroy is wrapped so that an exception from the WebView teardown is only printed
        // instead of crashing.
        try {
            vb.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 确认弹窗
    fun showEnsureDialog() {
        // Only the retry button keeps the activity open; it reloads payUrl with the same headers,
        // while the other two buttons report a result and finish.
        val dialog: Dialog =
            AlertDialog.Builder(this).setTitle("提示:")
                .setMessage("如果支付遇到问题,可前往个人中心填写意见反馈.")
                .setPositiveButton("支付完成") { dialog1: DialogInterface, _: Int ->
                    run {
                        dialog1.dismiss()
                        paySuccess()
                    }
                }
                .setNegativeButton("重新支付") { dialog1: DialogInterface, _: Int ->
                    run {
                        dialog1.dismiss()
                        loadJaUrl(payUrl)
                    }
                }.setNeutralButton("放弃支付") { dialog1: DialogInterface, _: Int ->
                    run {
                        dialog1.dismiss()
                        payFial("放弃支付")
                    }
                }.create()
        dialog.show()
    }


    /**
     * 在 Activity 中，拦截 Back 键动作
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through the WebView history; only with no history does the default
        // handling run, and that path reports no payment result.
        if (keyCode == KeyEvent.KEYCODE_BACK && vb.webView.canGoBack()) {
            // 返回键退回
            vb.webView.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
