/*
 * Runs a payment: it checks the channel, asks a PrePayProvider for a prepay order, then launches
 * WeChat through its SDK or Alipay through a web activity. The real outcome arrives later as a
 * broadcast, which a receiver registered in init and unregistered in onCleared turns into
 * payResult, using the order kept in pendingOrder. Already-paid orders and failures before launch
 * are posted to payResult directly. An observer mirrors every non-null payResult into the loading
 * state.
 */
package com.brivaza.translate_ko.vms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import android.os.Build
import app.util.JsonUtils
import app.pay.wx.WxApiHolder
import app.viewmodels.LoadViewModel
import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.repos.sso.model.WxPrepayInfo
import com.brivaza.translate_ko.ui.activites.AlipayWebActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class PayVm : LoadViewModel() {
    /**
     * Success holds the paid order; failure carries only a message.
     */
    val payResult = MutableLiveData<Rest<PrePayOrder>?>()
    /**
     * Set only after a payment app is launched, and cleared by the first result broadcast that
     * follows.
     */
    private var pendingOrder: PrePayOrder? = null;

    private val payReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A success broadcast with no pending order is still reported as a failure whose message
        // says payment succeeded and points to the order list, since no order object is at hand. A
        // missing message extra falls back to a default failure text.
        override fun onReceive(context: Context?, intent: Intent) {
            val result = intent.getBooleanExtra("PayVm_PAY_STATE", false)
            val msg = intent.getStringExtra("PAY_STATE_MSG_KEY") ?: "支付失败"
            val temp = pendingOrder
            pendingOrder = null;
            if (result) {
                val rest: Rest<PrePayOrder>
                if (temp == null) {
                    rest = Rest.fail(msg = "支付成功，请去订单列表查看")
                } else {
                    rest = Rest.success(temp)
                }
                // onReceive runs on the main thread by default, so the value is set directly
                // instead of posted.
                payResult.value = rest
            } else {
                payResult.value = Rest.fail(msg = msg)
            }
        }
    }


    /**
     * Supplies the server-side prepay order; pay calls it inside its coroutine, so it may suspend.
     */
    interface PrePayProvider {
        suspend fun requestPrePay(): Rest<PrePayOrder>;
    }


    // Loading state follows payResult while this view model lives.
    private val payResultObserver = Observer<Rest<PrePayOrder>?> { onPayResult(it) }

    /**
     * Both registrations from init must be undone here, or the application context keeps the
     * receiver and observeForever keeps the observer alive.
     */
    override fun onCleared() {
        App.getContext().unregisterReceiver(payReceiver)
        payResult.removeObserver(payResultObserver)
    }

    init {
        // Android 13 added the export flag; RECEIVER_NOT_EXPORTED accepts only broadcasts sent
        // from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.getContext().registerReceiver(
                payReceiver,
                IntentFilter("PayVm_PAY_RESULT_ACTION"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            App.getContext().registerReceiver(payReceiver, IntentFilter("PayVm_PAY_RESULT_ACTION"))
        }
        payResult.observeForever(payResultObserver)
    }

    /**
     * A null result leaves the loading state untouched; otherwise loading ends as success or
     * failure.
     */
    private fun onPayResult(rest: Rest<PrePayOrder>?) {
        if (rest != null) {
            setLoadResult(rest.isSuccess())
        }
    }

    fun pay(payChannel: PayChannel, prePay: PrePayProvider) {
        viewModelScope.launch {
            var rest: Rest<*> //check state
            if (payChannel == PayChannel.WECHAT) {
                // Checked before the prepay request, so no order is requested when WeChat cannot
                // be opened.
                if (WxApiHolder.api?.isWXAppInstalled != true) {
                    rest = Rest.fail<Any>(msg = "没有安装微信客户端")
                    payResult.postValue(Rest.copyMeta(rest))
                    return@launch
                }
            }
            rest = Rest.success(payChannel.value)
            if (!rest.isSuccess()) {
                payResult.postValue(Rest.copyMeta(rest))
                return@launch
            }
            //request pay info
            val prepayOrder = prePay.requestPrePay()
            // A failed prepay is posted as the result and ends the attempt.
            if (!prepayOrder.isSuccess()) {
                payResult.postValue(Rest.copyMeta(prepayOrder))
                return@launch
            }
            // An order the server already marks as paid is reported as success without launching
            // any payment app.
            if (prepayOrder.value!!.order.isPaied) {
                payResult.postValue(Rest.success(prepayOrder.value!!))
                return@launch
            }
            //call pay active
            rest = when (prepayOrder.value!!.prepayCode.channel) {
                PayChannel.WECHAT -> {
                    // 解析参数并使用微信的api调起支付
                    var isSuccess = false;
                    val api = WxApiHolder.api
                    // Checked again because the earlier check depends on the caller's channel,
                    // while this branch follows the channel in the prepay order.
                    var iswxappInstalled = api?.isWXAppInstalled == true
                    if (iswxappInstalled) {
                        val payInfo = prepayOrder.value!!.prepayCode.clientPayInfo
                        when (prepayOrder.value!!.prepayCode.channel) {
                            PayChannel.WECHAT -> {
                                // A payload that fails to parse yields null, leaving isSuccess
                                // false so the launch-failure result is posted instead of an
                                // exception.
                                val wxPrepayInfo: WxPrepayInfo? = try {
                                    JsonUtils.fromJson(payInfo, object : TypeToken<WxPrepayInfo>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                if (wxPrepayInfo != null) {
                                    val payReq = PayReq()
                                    payReq.appId = wxPrepayInfo.appid
                                    payReq.partnerId = wxPrepayInfo.partnerid
                                    payReq.prepayId = wxPrepayInfo.prepayid
                                    payReq.packageValue = wxPrepayInfo.`package`
                                    payReq.nonceStr = wxPrepayInfo.noncestr
                                    payReq.timeStamp = wxPrepayInfo.timestamp
                                    payReq.sign = wxPrepayInfo.sign
                                    // sendReq reports whether the request was handed to WeChat,
                                    // not whether payment went through.
                                    isSuccess = api!!.sendReq(payReq)
                                }
                            }
                            PayChannel.ALIPAY -> throw RuntimeException("暂时不支持阿里支付")
                            else -> throw RuntimeException("不支持的支付类型")
                        }
                    }
                    if (isSuccess) Rest.Companion.success(true) else Rest.fail<Boolean>(msg = "启动微信支付失败")
                }
                PayChannel.ALIPAY -> {
                    // The prepay code carries the URL opened by AlipayWebActivity; starting it
                    // counts as a successful launch.
                    val url = prepayOrder.value!!.prepayCode.code
                    AlipayWebActivity.startAlipay(url)
                    Rest.Companion.success(true)
                }
                else -> {
                    Rest.fail<Boolean>(msg = "不支持的支付类型")
                }
            }
            if (!rest.isSuccess()) {
                payResult.postValue(Rest.copyMeta(rest))
                return@launch
            }
            // Stored only after a successful launch, so the next result broadcast can report this
            // order as paid.
            pendingOrder = prepayOrder.value
            Toast.makeText(App.getContext(), "等待支付结果", Toast.LENGTH_SHORT).show()
        }
    }
}
