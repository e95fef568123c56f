/*
 * Holds one order record and answers status and cost questions about it. The companion's codes
 * classify status and costType, payEnd and payFail group those status codes, and canRepay adds the
 * pay channel's own rule on top of payFail.
 */
package com.brivaza.translate_ja.resposites.sso.model

import androidx.annotation.Keep
import com.brivaza.translate_ko.repos.sso.PayChannel

@Keep
data class Orders constructor(
    val costType:Int,
    val costValue:Double,
    val goodInfo:String,
    val id:Long,
    val orderTime:String,
    val payTime:String?,
    var status:Int,
    val effect:Int,
    val openOrderId:String?,
    val payChannel:Int?
) {
    companion object{

        val PAY_STATUS_PAIED = 1
        val PAY_STATUS_CANCLE = 2
        val PAY_STATUS_FAIL = 3

        var CURRENCY = 1
        var COIN = 0
        var COUPON = 2
    }


    val isCurrencyOrder get() = costType == CURRENCY

    val isPaied get() = status == PAY_STATUS_PAIED

    fun payEnd() =  (status == PAY_STATUS_PAIED || status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL)

    fun payFail() =  (status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL)

    /**
     * When fromValue yields null for payChannel, the SYSTEM channel's rule decides.
     */
    fun canRepay() = payFail() && (PayChannel.fromValue(payChannel)?:PayChannel.SYSTEM).canRepay()


    /**
     * Any costType other than COIN or COUPON, CURRENCY included, is shown as an amount with the 元
     * suffix.
     */
    fun costInfo() = when(costType) {
        COIN -> "$costValue 金币"
        COUPON -> "抵用券兑换"
        else -> "${costValue}元"
    }



}
