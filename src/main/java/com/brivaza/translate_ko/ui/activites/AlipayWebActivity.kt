/*
 * Shows a payment page in a com.tencent.smtt WebView and reports how the payment ended as an
 * app-internal broadcast. startAlipay launches the activity with the URL stored by AlipayUrlExtra.
 * initView reads the URL, configures the WebView, attaches PayWebChromeClient and PayWebViewClient
 * (both given this activity) and loads the page with app identity headers. Every outcome goes
 * through sendPayFailResult or sendPaySuccessResult, each of which broadcasts
 * PayVm_PAY_RESULT_ACTION with a boolean state and a message and then finishes. When
 * payVm.showDialog emits true, a dialog lets the user confirm the payment, retry it or give it up.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.core.AppHolder
import app.config.ViewIds
import app.pay.ui.PayWebChromeClient
import app.pay.ui.PayWebViewClient
import com.drarorix.base.utils.getChannel
import com.drarorix.base.utils.getVersion
import com.drarorix.base.utils.startActivityWithConfig
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.drarorix.base.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlipayWebActivity : BaseActivity() {

    /**
     * Set in initView before anything reads it. The dialog's retry button reloads this same URL,
     * and reading it before initView throws UninitializedPropertyAccessException.
     */
    lateinit var payUrl: String

    /**
     * Looked up with findViewById on every access, so it works only after the layout is set.
     */
    private val web_view: WebView
        get() = findViewById(ViewIds.web_view)

    override fun getLayoutId() = R.layout.activity_alipay_web

    override fun initView() {
        // With no URL extra, a failure is reported, and the return leaves initView before any
        // WebView setup or page load runs.
        payUrl = intent.getStringExtra("KEY_URL") ?: kotlin.run {
            sendPayFailResult("参数错误")
            finish()
            return
        }


        // Applied before the WebView is configured and used below.
        QbSdk.initTbsSettings(
            mapOf(
                "use_speedy_classloader" to true,
                "use_dexloader_service" to true
            )
        )

        // Only a true value matters. The dialog appears after a one-second delay in
        // lifecycleScope, so it is cancelled if the activity is destroyed during the wait.
        payVm.showDialog.observe(this) {
            if (it) {
                lifecycleScope.launch {
                    delay(1000)
                    showPayDialog(this@AlipayWebActivity)
                }
            }
        }

        val wvSetting = web_view.settings
        wvSetting.javaScriptEnabled = true
        // No cache is used, so each load, including a retry from the dialog, fetches the page
        // again.
        wvSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        wvSetting.allowFileAccess = false
        // 支持用WebView放大缩小显示
        wvSetting.setSupportZoom(true)
        wvSetting.builtInZoomControls = true

        // 允许JS自动打开新窗口
        wvSetting.javaScriptCanOpenWindowsAutomatically = true

        // 可用于开启和关闭DOM存储API权限
        wvSetting.domStorageEnabled = true

        // 允许访问content URL
        wvSetting.allowContentAccess = true
        // 支持用WebView放大缩小显示
        wvSetting.setSupportZoom(true)
        wvSetting.builtInZoomControls = true
        wvSetting.displayZoomControls = false
        // 设置支持https和http图片同时显示，避免出现https下图片不显示
        wvSetting.mixedContentMode = MIXED_CONTENT_ALWAYS_ALLOW

        // Both clients get this activity instance, which matches the companion helpers that take
        // an AlipayWebActivity.
        web_view.webChromeClient = PayWebChromeClient(this)
        web_view.webViewClient = PayWebViewClient(this)
        // The load comes last, so the first request already uses the settings and clients above.
        loadPayUrl(payUrl)
    }

    /**
     * Sends channel, version code and package name as request headers. The version code is
     * converted to text, for example 12 becomes "12".
     */
    fun loadPayUrl(u: String) {
        val header = mapOf<String, String>(
            "channelName" to getChannel(AppHolder.context),
            "versionCode" to getVersion(AppHolder.context).toString(),
            "packageName" to AppHolder.context.packageName,
        )
        web_view.loadUrl(u, header)
    }


    /**
     * setPackage limits delivery to receivers in this app's own package. The activity closes after
     * sending.
     */
    fun sendPayFailResult(msg: String) {
        Intent("PayVm_PAY_RESULT_ACTION").let {
            it.putExtra("PayVm_PAY_STATE", false)
            it.putExtra("PAY_STATE_MSG_KEY", msg)
            it.setPackage(App.context.packageName)
            App.context.sendBroadcast(it)
        }
        finish()
    }

    /**
     * Same broadcast as the failure path, with the state set to true and a fixed message.
     */
    fun sendPaySuccessResult() {
        Intent("PayVm_PAY_RESULT_ACTION").let {
            it.putExtra("PayVm_PAY_STATE", true)
            it.putExtra("PAY_STATE_MSG_KEY", "支付成功")
            it.setPackage(App.context.packageName)
            App.context.sendBroadcast(it)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception during teardown is printed instead of being thrown out of onDestroy.
        try {
            web_view.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back first steps through WebView history, and returning true consumes the key. The default
     * handling runs only when there is no earlier page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 点击返回按钮的时候判断有没有上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            // 返回上一页面
            web_view.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Activity-scoped ViewModel, created lazily when initView first touches it.
     */
    val payVm: AlipayWebVM by viewModels()

    companion object {
        @JvmStatic
        fun startAlipay(url: String) {
            // Started from AppHolder.context rather than from an activity. AlipayUrlExtra
            // configures the intent.
            AppHolder.context.startActivityWithConfig(AlipayWebActivity::class.java, AlipayUrlExtra(url))
        }

        @JvmStatic
        fun notifyPayFailed(activity: AlipayWebActivity, msg: String) {
            activity.sendPayFailResult(msg)
        }

        @JvmStatic
        fun notifyPaySuccess(activity: AlipayWebActivity) {
            activity.sendPaySuccessResult()
        }

        @JvmStatic
        fun showPayDialog(activity: AlipayWebActivity) {
            // Each button dismisses the dialog first. Positive reports success and closes,
            // negative reloads payUrl and stays on the page, neutral reports failure with a fixed
            // message.
            AlertDialog.Builder(activity)
                .setTitle("提示:")
                .setMessage("如果支付遇到问题,可前往个人中心填写意见反馈.")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("支付完成") { d, _ ->
                    d.dismiss()
                    activity.sendPaySuccessResult()
                }
                .setNegativeButton("重新支付") { d, _ ->
                    d.dismiss()
                    activity.loadPayUrl(activity.payUrl)
                }
                .setNeutralButton("放弃支付") { d, _ ->
                    d.dismiss()
                    activity.sendPayFailResult("放弃支付")
                }.create()
                .show()
        }
    }
}
