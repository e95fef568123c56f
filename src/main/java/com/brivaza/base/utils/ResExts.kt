// Resource helpers of the base library: dp to px, colours and strings read through the app context, and the counter text in call form.
package com.brivaza.base.utils

import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.core.AppHolder

/**
 * This many dp in pixels, rounded.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getResColor(id: Int): Int = ContextCompat.getColor(AppHolder.context, id)

fun getResString(id: Int): String = AppHolder.context.getString(id)

/**
 * The same text as counterStr.
 */
@JvmName("counterString")
fun Long.getCounterStr(): String = counterStr
