/*
 * Applies a solid status-bar colour to an activity window, with light or dark status-bar icons
 * chosen by lightMode. The colour is resolved from the statuBarColor resource id each time effect
 * runs.
 */
package com.drarorix.base.ui

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.brivaza.transbase.R

/**
 * 普通样式，仅改变状态栏颜色
 */
class NormalStatusBarType(
    var lightMode:Boolean = false,
    var statuBarColor:Int = R.color.colorPrimary
) : StatusBarType {
    override fun effect(activity: FragmentActivity) {
        // In light mode nothing happens below API 23, not even the colour change, because both
        // steps sit inside the M check.
        if(lightMode){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activity.window.statusBarColor = (ContextCompat.getColor(activity, statuBarColor))
            }
        }else{
            // This uses AND with the inverted flag, so all other system UI flags stay set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 清除亮色状态栏标志
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            // The color is set from LOLLIPOP onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.window.statusBarColor = (ContextCompat.getColor(activity, statuBarColor))
            }
        }
    }
}
