/*
 * Payment platforms, each with a display name; PrepayInfo branches on them.
 */
package com.brivaza.pay

enum class PayPlatform(val platformName:String) {
    WeXin("微信"),
    ZhiFuBao("支付宝")
}
