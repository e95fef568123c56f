package com.brivaza.translate_ko.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.getResColor
import com.brivaza.translate_ko.R

/**
 * The middle button calls refuse only if one is given; the right button always calls accept.
 */
fun AppCompatActivity.showPermissionDialog(msg: String, accept: () -> Unit, refuse: (() -> Unit)? = null) {
    ConfirmDialog().apply {
        title = "权限声明"
        message = msg
        middleButton(click = { refuse?.invoke() })
        rightButton("获取", hex = getResColor(R.color.red_main), click = accept)
    }.show(supportFragmentManager, "dialog_advanced_setting")
}

/**
 * Uses childFragmentManager so the dialog belongs to this fragment. It shares its tag with the
 * activity version but uses a different accent color.
 */
fun Fragment.showPermissionDialog(msg: String, accept: () -> Unit, refuse: (() -> Unit)? = null) {
    ConfirmDialog().apply {
        title = "权限声明"
        message = msg
        middleButton(click = { refuse?.invoke() })
        rightButton("获取", hex = getResColor(R.color.md_theme_primary), click = accept)
    }.show(childFragmentManager, "dialog_advanced_setting")
}
