/*
 * Server calls that create a prepay order and check whether an order is paid.
 */
package com.brivaza.pay

import com.brivaza.base.bean.Rest

interface PayNetService {
    suspend fun prePay(goodId: String, channel: PayChannel): Rest<PrePayOrder>?
    suspend fun checkOrderPay(orderId: String): Rest<IOrder>?

}
