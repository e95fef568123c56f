/*
 * Lets an implementer report the StatusBarType it wants applied.
 */
package com.brivaza.base.ui

interface StatusBarDealer {
    fun getStatusBarType(): StatusBarType
}
