/*
 * Shows styled toasts for five kinds of message and drops a repeat of the last shown text within a
 * short window. Each public method wraps its text in a ToastInfo with a type. toast then checks it
 * against the last shown one. It picks an icon and background color per type through
 * ToastUtil.custom, or a plain ToastUtil.makeText for the normal type. It shows the toast and
 * records it in last.
 */
package com.brivaza.base.utils

import android.content.Context
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.brivaza.base.R
import kotlin.math.abs

object ToastHelper {

    /**
     * time is stamped at construction, and same measures the repeat window against it.
     */
    class ToastInfo(
        val type: Int,
        val text: CharSequence,
        val isLong: Boolean = false,
        val time: Long = System.currentTimeMillis(),
    ) {
        companion object {
            const val TYPE_NORMAL = 0
            const val TYPE_WARNING = 1
            const val TYPE_ERROR = 2
            const val TYPE_INFO = 3
            const val TYPE_SUCCESS = 4
        }

        /**
         * Treats toast as a repeat when its text equals this one's and it came within 4000 ms if
         * this one was long, else 3000 ms; type and the other toast's isLong are ignored. Example:
         * a short "Saved" at 0 ms makes a second "Saved" at 2500 ms a repeat, but not one at 3200
         * ms.
         */
        fun same(toast: ToastInfo): Boolean {
            val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            return (toast.text == text
                    && abs(toast.time - time) < (if (duration == Toast.LENGTH_LONG) 4000 else 3000))
        }
    }

    /**
     * Holds the last toast actually shown. It is only replaced when a new toast passes the check,
     * so suppressed repeats do not extend the window.
     */
    private var last: ToastInfo? = null

    fun normal(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_NORMAL, text, isLong))
    }

    fun warning(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_WARNING, text, isLong))
    }

    fun error(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_ERROR, text, isLong))
    }

    fun success(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_SUCCESS, text, isLong))
    }

    fun info(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_INFO, text, isLong))
    }

    private fun toast(context: Context, info: ToastInfo) {
        if (last?.same(info) == true) return
        val duration = if (info.isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        // Every styled type uses the same text color resource and passes true as the last
        // ToastUtil.custom argument; only the icon and background color differ.
        when (info.type) {
            ToastInfo.TYPE_WARNING -> {
                ToastUtil.custom(
                    context, info.text,
                    AppCompatResources.getDrawable(context, R.drawable.tc_ic_toast_warning),
                    ContextCompat.getColor(context, R.color.toast_warning),
                    ContextCompat.getColor(context, R.color.toast_default_text),
                    duration, true
                ).show()
            }
            ToastInfo.TYPE_ERROR -> {
                ToastUtil.custom(
                    context, info.text,
                    AppCompatResources.getDrawable(context, R.drawable.tc_ic_toast_error),
                    ContextCompat.getColor(context, R.color.toast_error),
                    ContextCompat.getColor(context, R.color.toast_default_text),
                    duration, true
                ).show()
            }
            ToastInfo.TYPE_SUCCESS -> {
                ToastUtil.custom(
                    context, info.text,
                    AppCompatResources.getDrawable(context, R.drawable.tc_ic_toast_success),
                    ContextCompat.getColor(context, R.color.toast_success),
                    ContextCompat.getColor(context, R.color.toast_default_text),
                    duration, true
                ).show()
            }
            ToastInfo.TYPE_INFO -> {
                ToastUtil.custom(
                    context, info.text,
                    AppCompatResources.getDrawable(context, R.drawable.tc_ic_toast_info),
                    ContextCompat.getColor(context, R.color.toast_info),
                    ContextCompat.getColor(context, R.color.toast_default_text),
                    duration, true
                ).show()
            }
            else -> {
                // TYPE_NORMAL and any unknown type land here, with no icon or colors.
                ToastUtil.makeText(context, duration, info.text).show()
            }
        }
        last = info
    }

}
