/*
 * Loading-indicator contract; delay defaults to null and cancelable to true.
 */
package com.brivaza.base.ui

interface UILoadingable {
    fun showLoading(delay: Long? = null, cancelable: Boolean = true)

    fun dismissLoading()
}
