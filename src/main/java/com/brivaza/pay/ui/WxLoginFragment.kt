/*
 * Runs a view-less fragment that asks WxLoginVm to request a Wx code and hands the resulting
 * Rest<String> to a caller's callback, then removes itself. The static login must set the callback
 * before showing, because initView reads it and removes the fragment at once if it is null.
 * onResume treats each resume after the first as a return from the outside flow and reports a
 * cancel if no response arrived.
 */
package com.brivaza.pay.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.bean.Rest
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import com.brivaza.base.utils.AppLogger
import com.brivaza.pay.wx.WxLoginVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 微信登录获取code
 */
class WxLoginFragment : VBFragment<EmptyBinding>() {
    companion object {
        fun login(fm: FragmentManager, callback: (Rest<String>) -> Unit) {
            val instance = WxLoginFragment()
            // Set before showSelf so initView finds it; a system-recreated instance has no
            // callback and closes itself.
            instance.codeCallback = callback
            instance.showSelf(fm, null, true)
        }
    }

    private var codeCallback: ((Rest<String>) -> Unit)? = null

    private val loginVm: WxLoginVm by viewModels()

    override val logger = AppLogger.create("WxLoginFragment", false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val callback = codeCallback
        if (callback == null) {
            removeSelf()
            return
        }
        loginVm.observeState(this)
        loginVm.wxCodeLd.observe(viewLifecycleOwner) {
            // Tells the delayed check in onResume that a result was delivered, so no cancel
            // follows it.
            hasWxResponse = true
            callback.invoke(it)
            removeSelf()
            logger.log("Wxcode=$it")
        }
        loginVm.startWxForCode(requireActivity())
    }

    var count = 0
    private var hasWxResponse = false

    override fun onResume() {
        super.onResume()
        //不继续要等回调才知道
        if (count > 0) {
            lifecycleScope.launch {
                delay(500)
                if (!hasWxResponse) {
                    codeCallback?.invoke(Rest.fail(msg = "已取消"))
                    removeSelf()
                    logger.log("界面返回,尝试自动移除")
                }
            }
        }
        // Logs the old value, then increments, e.g. first resume logs 0 and leaves count at 1.
        logger.log("onResume=${count++}")
    }
}
