// View model of the pay module's payment page: pre-pays the order, hands it to WeChat or the Alipay web page, waits for their answer and has the server confirm the order.
package com.brivaza.pay.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.pay.PayNetService
import com.brivaza.pay.PayPlatform
import com.brivaza.pay.PayReqInfo
import com.brivaza.pay.ui.AlipayWebActivity
import com.brivaza.pay.wx.WxHelper
import com.brivaza.vms.LoadState
import com.brivaza.vms.LoadingVm
import kotlinx.coroutines.launch

class PayVm : LoadingVm() {
    companion object {
        /**
         * The answer of the WeChat callback or the Alipay page: a PayResult code and its message.
         */
        private val channelResult = MutableLiveData<Pair<Int, String>?>()

        fun payResult(success: Boolean, msg: String) =
            payResult(if (success) PayResult.CODE_SUCCESS else PayResult.CODE_FAIL, msg)

        fun payResult(code: Int, msg: String) {
            channelResult.postValue(code to msg)
        }
    }

    /** The final result; null until the payment ends. */
    val payResultState = MutableLiveData<PayResult?>()

    private var orderId: String? = null
    private var service: PayNetService? = null
    private val resultObserver = Observer<Pair<Int, String>?> { result ->
        result?.let { onChannelResult(it.first, it.second) }
    }

    fun bindLoading(activity: BaseActivity) {
        loadState.observe(activity) {
            if (it.loading) activity.showLoading() else activity.dismissLoading()
        }
    }

    suspend fun pay(activity: Activity, service: PayNetService, payInfo: PayReqInfo) {
        this.service = service
        loadState.value = LoadState.LOADING
        val rest = service.prePay(payInfo.goodId, payInfo.payChannel)
        val order = rest?.value
        if (rest == null || !rest.isSuccess || order == null) {
            updateState(false)
            payResultState.value = PayResult.fail(null, rest?.msg?.ifEmpty { null } ?: "下单失败")
            return
        }
        orderId = order.getOrderId()
        val prepay = order.getPrepayInfo()
        if (!prepay.valid()) {
            updateState(false)
            payResultState.value = PayResult.fail(orderId, "支付参数错误")
            return
        }
        updateState(true)
        // Only an answer that comes after this request counts.
        channelResult.value = null
        channelResult.observeForever(resultObserver)
        val started = when (prepay.payChannel.platform) {
            PayPlatform.WeXin -> WxHelper.startWxForPay(prepay.wxPayInfo!!)
            PayPlatform.ZhiFuBao -> {
                AlipayWebActivity.startAlipay(activity, prepay.aliPayUrl!!)
                true
            }
            null -> false
        }
        if (!started) {
            channelResult.removeObserver(resultObserver)
            payResultState.value = PayResult.fail(orderId, "无法发起支付，请确认已安装微信")
        }
    }

    /**
     * A failed answer ends the payment; any other is confirmed with the server: a paid order
     * succeeds, otherwise the result stays unknown.
     */
    private fun onChannelResult(code: Int, msg: String) {
        channelResult.removeObserver(resultObserver)
        val id = orderId
        if (code == PayResult.CODE_FAIL || id == null) {
            payResultState.value = PayResult.fail(id, msg)
            return
        }
        viewModelScope.launch {
            loadState.value = LoadState.LOADING
            val check = service?.checkOrderPay(id)
            updateState(check?.isSuccess == true)
            payResultState.value = if (check?.value?.isPay() == true) {
                PayResult.success(id, msg)
            } else {
                PayResult.unknown(id)
            }
        }
    }

    override fun onCleared() {
        channelResult.removeObserver(resultObserver)
        super.onCleared()
    }
}
