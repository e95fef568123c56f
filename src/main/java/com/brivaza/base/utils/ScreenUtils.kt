// Screen measures of the base library: screen width and status-bar height in pixels.
package com.brivaza.base.utils

import android.app.Activity
import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Height of the system status bar, read from the framework dimen; 0 if unknown.
     */
    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}

fun getStatusBarHeight(activity: Activity): Int = ScreenUtils.statusBarHeight(activity)
