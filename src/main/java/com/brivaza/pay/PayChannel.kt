// Pay channels of the pay module (codes as the server sends them) and the platform that serves each; SYSTEM has none.
package com.brivaza.pay

enum class PayChannel(val value: Int, val displayName: String, val platform: PayPlatform?) {
    /** 微信  */
    WECHAT(0, "微信", PayPlatform.WeXin),

    /** 支付宝  */
    ALIPAY(1, "支付宝", PayPlatform.ZhiFuBao),

    /** 系统  */
    SYSTEM(2, "系统", null);

    companion object {
        /**
         * null for a null code or one no channel uses.
         */
        @JvmStatic
        fun fromValue(value: Int?): PayChannel? = values().firstOrNull { it.value == value }
    }
}
