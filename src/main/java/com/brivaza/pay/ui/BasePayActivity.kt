/*
 * Transparent screen that runs one payment request and hands the outcome back to its caller
 * through setResult. The caller builds the launch Intent with payIntent, which parcels the request
 * under a private key. initView reads the request back, binds loading to PayVm, observes
 * payResultState and starts PayVm.pay. A non-null result is returned with RESULT_OK, and the
 * caller reads it back with getResultData. A restored instance, a missing request, a repeated
 * delivery through onNewIntent, and a later resume with no answer all finish without setting a
 * result.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.TAG
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.slog
import com.brivaza.pay.BrivazaPay
import com.brivaza.pay.PayReqInfo
import com.brivaza.pay.viewmodels.PayResult
import com.brivaza.pay.viewmodels.PayVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Covers the untyped getParcelableExtra calls used below API 33.
 */
@Suppress("DEPRECATION")
internal class BasePayActivity : VBActivity<EmptyBinding>() {
    companion object {
        /** 支付请求缓存key */
        private const val KEY_REQ = "pay_req"

        /** 支付结果获取KEY */
        private const val KEY_RESULT = "key_result_data"

        /** 获取支付结果数据 */
        fun getResultData(intent: Intent?): PayResult? = if (Build.VERSION.SDK_INT >= 33) {
            // The class-typed overload exists only from API 33; a null intent or an absent extra
            // gives null on either path.
            intent?.getParcelableExtra(KEY_RESULT, PayResult::class.java)
        } else {
            intent?.getParcelableExtra(KEY_RESULT)
        }

        /**
         * 生成启动页面
         * @param context Context
         * @param payInfo PayReqInfo
         * @return Intent
         */
        fun payIntent(context: Context, payInfo: PayReqInfo) = Intent(context, BasePayActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP // 确保启动的 Activity 在栈顶
            // PayReqInfo is read back in initView under the same key, so it must be Parcelable.
            putExtra(KEY_REQ, payInfo)
        }
    }

    /**
     * Scoped to this activity, so the observer and the pay call below share one PayVm.
     */
    private val payVm by viewModels<PayVm>()

    override fun initView(savedInstanceState: Bundle?) {
        vb.root.setBackgroundColor(Color.TRANSPARENT)

        // A saved bundle means the system recreated the activity, and the earlier payment cannot
        // be picked up here, so it ends without a result.
        if (savedInstanceState != null) {
            showToast("请重新发起支付")
            finish()
            return
        }

        val payInfo: PayReqInfo? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_REQ, PayReqInfo::class.java)
        } else {
            intent.getParcelableExtra(KEY_REQ)
        }

        if (payInfo == null) {
            showToast("数据异常")
            finish()
            return
        }

        // 注册加载
        payVm.bindLoading(this)

        // 支付结果返回
        payVm.payResultState.observe(this) { info ->
            if (info == null) return@observe
            // Set before finishing so the delayed check in onResume sees the answer and does
            // nothing.
            hasResponse = true
            // 返回数据
            setResult(Activity.RESULT_OK, Intent().apply { putExtra(KEY_RESULT, info) })
            // 移除自身
            finish()
        }

        // 开始支付
        lifecycleScope.launch {
            // The coroutine is cancelled if the activity is destroyed first.
            payVm.pay(this@BasePayActivity, BrivazaPay.netService(), payInfo)
        }
    }

    /**
     * A second delivery to the running instance is rejected as too frequent and finishes it, with
     * no result set.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showToast("请求太频繁, 请稍后再试")
        finish()
    }

    /** 请求次数 */
    var count = 0
    /** 是否得到支付结果的回应 */
    private var hasResponse = false

    /**
     * Worked case: on the first resume count is 0, so there is no check and count becomes 1. If
     * the screen is paused and shown again with no result, count is 1, so after 500 ms it closes
     * unless a result arrived meanwhile.
     */
    public override fun onResume() {
        super.onResume()
        slog("onResume = $count")

        // 第二次开始, 不得到结果回应, 取消支付
        if (count > 0 && !hasResponse) {
            lifecycleScope.launch {
                delay(500)
                // Rechecks isFinishing so a result-driven finish during the delay is not repeated.
                if (!hasResponse && !isFinishing) {
                    slog("onResume = $count, $hasResponse", TAG())
                    // 无法收到正常结果
                    finish()
                }
            }
        }
        // Incremented after the check so the first resume is skipped.
        count++
    }
}
