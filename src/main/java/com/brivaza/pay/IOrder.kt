/*
 * Identifies an order and tells whether it has been paid.
 */
package com.brivaza.pay

interface IOrder {
    fun getOrderId(): String
    fun isPay(): Boolean
}
