/*
 * Payment channels keyed by an integer code, where only SYSTEM reports that it cannot be repaid;
 * fromValue turns a stored code back into a channel.
 */
package com.brivaza.translate_ko.repos.sso

/**
 * 支付类型
 */
enum class PayChannel(val value: Int, val displayName: String) {
    /** 微信  */
    WECHAT(0, "微信"),

    /** 支付宝  */
    ALIPAY(1, "支付宝"),

    /** 系统  */
    SYSTEM(2, "系统") {
        override fun canRepay(): Boolean {
            return false
        }
    };

    open fun canRepay(): Boolean {
        return true
    }

    companion object {

        /**
         * Returns null both for a null code and for a code that no channel has (for example 5); an
         * input of 1 gives ALIPAY.
         */
        fun fromValue(integer: Int?): PayChannel? {
            if (integer == null) {
                return null
            }
            for (payChannel in values()) {
                if (payChannel.value == integer) {
                    return payChannel
                }
            }
            return null
        }
    }

}
