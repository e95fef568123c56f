/*
 * Holds an immutable, parcelable payment outcome made of a code (fail, success or unknown), an
 * order id and a message. The factories fix the code and supply a default message, and fromCode
 * maps a raw code back to one of them.
 */
package com.brivaza.pay.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayResult(val code: Int, val orderId: String?, val msg: String) : Parcelable {
    companion object {
        const val CODE_FAIL = 0
        const val CODE_SUCCESS = 1
        const val CODE_UNKNOWN = 2

        /**
         * 支付失败
         */
        fun fail(order: String?, msg: String = "支付失败"): PayResult {
            return PayResult(CODE_FAIL, order, msg)
        }

        /**
         * 支付成功
         */
        fun success(order: String, msg: String = "成功"): PayResult {
            return PayResult(CODE_SUCCESS, order, msg)
        }

        /**
         * 支付未知，此种情况无法确认支付成功还是失败
         */
        fun unknown(
            order: String,
            msg: String = "支付结果未知，请您去订单列表刷新状态"
        ): PayResult {
            return PayResult(CODE_UNKNOWN, order, msg)
        }

        fun fromCode(code: Int, order: String?, msg: String): PayResult {
            // A null order always gives fail, whatever the code, since success and unknown need a
            // non-null order, e.g. fromCode(1, null, "x") returns code 0.
            return if (order == null || code == CODE_FAIL) {
                fail(order, msg)
            } else when (code) {
                CODE_SUCCESS -> {
                    success(order, msg)
                }
                CODE_UNKNOWN -> {
                    unknown(order, msg)
                }
                else -> {
                    // Any code other than 0, 1 or 2 with a non-null order, e.g. 3, throws instead
                    // of returning a result.
                    throw IllegalArgumentException("code=$code is error")
                }
            }
        }
    }
}
