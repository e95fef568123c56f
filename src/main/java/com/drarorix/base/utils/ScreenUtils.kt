// Screen measures for the base UI: the status-bar height used to pad content under a transparent bar.
package com.drarorix.base.utils

import android.content.Context

object ScreenUtils {
    /**
     * Height of the system status bar in pixels, read from the framework dimen; 0 if unknown.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
