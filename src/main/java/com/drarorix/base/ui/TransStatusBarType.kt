/*
 * Makes the status bar transparent and lays the content under it, then pads the content view by
 * the status-bar height so the content starts below the bar. On API 21+ it uses layout flags and a
 * transparent bar colour; on API 19–20 it uses the translucent-status window flag. lightMode only
 * adds dark icons on API 23+.
 */
package com.drarorix.base.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.drarorix.base.utils.ScreenUtils

/**
 * 透明状态栏，同时让内容显示到状态栏空间里面
 */
class TransStatusBarType( var lightMode:Boolean = false): StatusBarType {
    override fun effect(activity: FragmentActivity) {
        //把View的顶部内容和StatusBar重合，但是会遮挡TitleBar部分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                val decorView = window.decorView
                // These flags are assigned rather than ORed, so any earlier system UI flags,
                // including a light-status flag, are cleared before the lightMode step.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = (Color.TRANSPARENT)
            } else {
                val window = activity.window
                val attributes = window.attributes
                val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                attributes.flags = attributes.flags or flagTranslucentStatus
                window.attributes = attributes
            }
            addStatusViewWithColor(activity, Color.TRANSPARENT)
        }
        // lightMode
        if(lightMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * 给内容区域顶部留出状态栏高度的内边距
     */
    private fun addStatusViewWithColor(activity: Activity, color: Int) {
        val decorView = activity.window.decorView
        val mContentView = decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        // The top padding replaces any padding the content view already had on every side. Calling
        // effect twice still gives one status-bar height of padding, not two.
        mContentView.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
    }


}
