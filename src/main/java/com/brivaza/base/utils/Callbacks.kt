// Small callbacks of the base library's file helpers: a per-entry callback, a cancel token and a progress tick.
package com.brivaza.base.utils

fun interface Callback<T> {
    fun call()
}

fun interface CancelToken {
    fun isCancelled(): Boolean
}

fun interface ProgressCallback {
    fun onProgress()
}
