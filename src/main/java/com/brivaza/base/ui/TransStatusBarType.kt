/*
 * Makes the status bar transparent with content drawn behind it, optionally padding the content
 * view down by the bar height, and sets dark icons when lightMode is true.
 */
package com.brivaza.base.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.brivaza.base.utils.getStatusBarHeight

open class TransStatusBarType(name: String, var lightMode: Boolean = false, var padding: Boolean = true): StatusBarType(name) {

    private fun addPadding(activity: Activity, padding: Boolean) {
        val view: View = activity.window.decorView.findViewById(android.R.id.content)
        val parent = view as ViewGroup
        if (padding) {
            parent.setPadding(0, getStatusBarHeight(activity), 0, 0)
        } else {
            // Resetting to zero undoes padding that a previous padded style left on the content
            // view.
            parent.setPadding(0, 0, 0, 0)
        }
    }

    override fun effect(activity: FragmentActivity) {
        val window = activity.window
        // Assigns rather than ORs, which also clears a light-status flag left by an earlier style
        // before lightMode re-adds it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        addPadding(activity, padding)
        if (lightMode) {
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
