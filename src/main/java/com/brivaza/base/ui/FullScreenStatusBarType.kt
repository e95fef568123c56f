// Status-bar style that hides the status bar and lets the content fill the whole screen.
package com.brivaza.base.ui

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

class FullScreenStatusBarType(name: String) : StatusBarType(name) {
    override fun effect(activity: FragmentActivity) {
        val window = activity.window
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
