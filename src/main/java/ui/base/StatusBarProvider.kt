/*
 * Lets an object supply the StatusBarStyle it wants.
 */
package ui.base

interface StatusBarProvider {
    fun getStatusBarStyle(): StatusBarStyle
}
