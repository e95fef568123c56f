/*
 * An order returned by prePay that also carries the data needed to start paying.
 */
package com.brivaza.pay

interface PrePayOrder : IOrder{
    fun getPrepayInfo():PrepayInfo
}
