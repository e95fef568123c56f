/*
 * Network response envelope; success holds only when code equals SUCCESS, which is 0.
 */
package com.brivaza.base.bean

interface NetResp<T> {
    val code: Int
    val data: T?
    val msg: String

    val success get() = code == SUCCESS

    companion object {
        const val SUCCESS = 0
        const val FAIL = -1
    }
}
