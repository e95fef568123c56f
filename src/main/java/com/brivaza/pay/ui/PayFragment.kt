/*
 * Starts BasePayActivity for one payment and forwards the outcome to codeCallback. Callers set
 * payReq and codeCallback before the view is created, and initView checks both before launching.
 * The launcher is registered as a property initializer, so it exists before the fragment is
 * created. Its callback turns RESULT_OK into the returned PayResult and anything else into a
 * cancel failure, then calls removeSelf.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import com.brivaza.base.utils.AppLogger
import com.brivaza.pay.PayReqInfo
import com.brivaza.pay.viewmodels.PayResult

/**
 * 支付入口
 * @property payReq PayReqInfo?
 * @property codeCallback ((PayResult) -> Unit)?
 * @property payLauncher ActivityResultLauncher<Intent>
 * @constructor
 */

class PayFragment : VBFragment<EmptyBinding>() {

    /** 支付信息 */
    var payReq: PayReqInfo? = null

    /** 支付结果接收 */
    var codeCallback: ((PayResult) -> Unit)? = null

    /** 用于注册支付参数投递与返回 **/
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // 回调数据
        if (codeCallback != null || payReq != null) {
            if (it.resultCode == Activity.RESULT_OK) {
                codeCallback!!(BasePayActivity.getResultData(it.data)!!)
            } else {
                // Any non-OK code reaches this branch, including the RESULT_CANCELED that
                // BasePayActivity leaves when it finishes without a result.
                codeCallback!!(PayResult.fail(null, "取消支付"))
            }
        }
        removeSelf()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both fields are plain vars, so a recreated instance has them null and is dropped here.
        if (codeCallback == null || payReq == null) {
            // 必须传入返回数据参数
            removeSelf()
            return
        }
        // 启动支付页面, 等待支付结果返回
        payLauncher.launch(BasePayActivity.payIntent(requireContext(), payReq!!))
    }

    override val logger = AppLogger.create("PayFragment", false)
}
