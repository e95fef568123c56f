/*
 * Contract for components that can show and hide a loading indicator.
 */
package com.drarorix.base.ui

interface UILoadingable {
    fun showLoading()
    fun dismissLoading()
}
