/*
 * Hides the status bar with FLAG_FULLSCREEN and lets content extend behind it, and into short-edge
 * cutouts on Android P and later.
 */
package com.brivaza.base.ui

import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

class FullScreenStatusBarVariantType(name: String): StatusBarType(name) {
    override fun effect(activity: FragmentActivity) {
        val sdkInt = Build.VERSION.SDK_INT

        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // 头部背景延伸到状态栏后面
        val window = activity.window
        val lp = window.attributes
        if (sdkInt >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Writing attributes back is what makes the window apply the new cutout mode.
            window.attributes = lp
        }
        // Overwrites, rather than ORs, any systemUiVisibility flags set earlier.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

}
