/*
 * Contract for applying a status-bar style to an activity, plus four shared preset instances.
 */
package com.drarorix.base.ui

import androidx.fragment.app.FragmentActivity

import com.brivaza.transbase.R

/**
 * 状态栏样式
 */
interface StatusBarType {
    fun effect(activity: FragmentActivity)

    companion object{
        val BLUE = NormalStatusBarType()
        val WHITE = NormalStatusBarType(true, R.color.bg_light_gray)
        // TRANS and TRANS_LIGHT are var, so reassigning either one changes the preset for every
        // later reader.
        var TRANS = TransStatusBarType()
        var TRANS_LIGHT = TransStatusBarType(true)
    }

}
