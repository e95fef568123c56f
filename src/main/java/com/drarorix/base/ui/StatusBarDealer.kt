/*
 * Lets a component report which StatusBarType should be applied to it.
 */
package com.drarorix.base.ui

interface StatusBarDealer {
    fun getStatusBarType(): StatusBarType
}
