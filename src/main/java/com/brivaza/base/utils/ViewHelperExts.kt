/*
 * Shows text in a TextView, or hides it when the text is null or empty.
 */
@file:JvmName("ViewHelperKt")

package com.brivaza.base.utils

import android.view.View
import android.widget.TextView

/**
 * TextView 的扩展
 */
fun TextView.setTextNotEmpty(text: CharSequence?, emptyVisibility: Int = View.GONE) {
    when {
        // The old text stays; only visibility changes.
        text.isNullOrEmpty() -> {
            visibility = emptyVisibility
        }
        else -> {
            visibility = View.VISIBLE
            setText(text)
        }
    }
}
