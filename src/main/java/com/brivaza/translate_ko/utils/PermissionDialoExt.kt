/*
 * Two extension functions show the same permission-notice ConfirmDialog, one from an activity and
 * one from a fragment. They differ only in the fragment manager that hosts the dialog and the
 * color of the accept button. Both use the tag "dialog_advanced_setting".
 */
package com.brivaza.translate_ko.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.getResColor
import com.brivaza.translate_ko.R

/**
 * The middle button calls refuse only if one is given; the right button (set through
 * setNegativeButton) always calls accept.
 */
fun AppCompatActivity.showPermissionDialog(msg: String, accept: () -> Unit, refuse: (() -> Unit)? = null) {
    // Title reads "permission statement"; the buttons read "cancel" and "obtain".
    ConfirmDialog().apply {
        title = "权限声明"
        message = msg
        setNeutralButton("取消", onClickHandler = { refuse?.invoke() })
        setNegativeButton("获取", textColor = getResColor(R.color.red_main), onClickHandler = accept)
    }.show(supportFragmentManager, "dialog_advanced_setting")
}

/**
 * Hosts the dialog in childFragmentManager, so it belongs to this fragment rather than the
 * activity, and colors the accept button md_theme_primary instead of red_main.
 */
fun Fragment.showPermissionDialog(msg: String, accept: () -> Unit, refuse: (() -> Unit)? = null) {
    ConfirmDialog().apply {
        title = "权限声明"
        message = msg
        setNeutralButton("取消", onClickHandler = { refuse?.invoke() })
        setNegativeButton("获取", textColor = getResColor(R.color.md_theme_primary), onClickHandler = accept)
    }.show(childFragmentManager, "dialog_advanced_setting")
}
