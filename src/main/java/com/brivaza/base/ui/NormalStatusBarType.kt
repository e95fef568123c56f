/*
 * Opaque status bar style that paints the bar with the colour resource statusBarColor, resolved on
 * each call, and turns dark icons on or off according to lightMode.
 */
package com.brivaza.base.ui

import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.brivaza.base.R

class NormalStatusBarType(name: String, var lightMode: Boolean = false, @ColorRes var statusBarColor: Int = R.color.colorPrimary): StatusBarType(name) {

    override fun effect(activity: FragmentActivity) {
        if (lightMode) {
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        } else {
            // Clearing only the light-status bit leaves other visibility flags untouched, while
            // undoing dark icons set by an earlier style.
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        }
    }
}
