/*
 * Strategy for styling an activity's status bar, with shared preset instances in the companion.
 */
package ui.base

import androidx.fragment.app.FragmentActivity
import app.strings.R

interface StatusBarStyle {
    fun apply(activity: FragmentActivity)

    companion object Styles {
        // NONE leaves the window untouched.
        val NONE = object : StatusBarStyle {
            override fun apply(activity: FragmentActivity) {
            }
        }
        // BLUE clears the light-status-bar flag; WHITE and LIGHT_GRAY set it, which makes the
        // system icons dark.
        val BLUE = SolidStatusBar(
            "BLUE",
            false,
            R.color.colorPrimary
        )
        val WHITE = SolidStatusBar(
            "WHITE",
            true,
            R.color.app_color_white
        )
        val LIGHT_GRAY = SolidStatusBar(
            "LIGHT_GRAY",
            true,
            R.color.bg_light_gray
        )
        // Declared var, so any code can swap a preset; the four TRANS presets differ only in
        // lightIcons and padContent.
        var TRANS = TransStatusBar("TRANS")
        var TRANS_LIGHT = TransStatusBar(
            "TRANS_LIGHT",
            true
        )
        var TRANS_NO_PADDING = TransStatusBar(
            "TRANS_NO_PADDING",
            padContent = false
        )
        var TRANS_LIGHT_NO_PADDING = TransStatusBar(
            "TRANS_LIGHT_NO_PADDING",
            true,
            false
        )
    }
}
