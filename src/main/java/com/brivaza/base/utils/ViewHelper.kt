/*
 * Applies setTextNotEmpty to one TextView, or to several paired with texts by index.
 */
package com.brivaza.base.utils

import android.view.View
import android.widget.TextView
import kotlin.jvm.JvmStatic

/**
 *
 * 对多个对象做的操作
 */
object ViewHelper {

    @JvmStatic
    fun bindNotEmpty(tv: TextView, charSequence: CharSequence?, emptyVisibility: Int = View.GONE) {
        tv.setTextNotEmpty(charSequence, emptyVisibility)
    }

    /**
     * Extra data is ignored. Views past its end get null and so take emptyVisibility; with three
     * views and two texts, the third is hidden.
     */
    @JvmStatic
    fun bindNotEmpty(views: List<TextView>, data: List<CharSequence>, emptyVisibility: Int = View.GONE) {
        for ((index, view) in views.withIndex()) {
            val datum = data.getOrNull(index)
            view.setTextNotEmpty(datum, emptyVisibility)
        }
    }

}
