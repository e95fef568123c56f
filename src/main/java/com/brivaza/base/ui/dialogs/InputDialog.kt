/*
 * Declares a full-width, bottom-aligned dialog configured with cancelable false and
 * canceledOnTouchOutside true. onViewReady dismisses it as soon as its view is ready.
 */
package com.brivaza.base.ui.dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.brivaza.base.databinding.DialogInputBinding
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogConfig

class InputDialog : BaseDialog<DialogInputBinding>(DialogConfig().apply {
    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    gravity = Gravity.BOTTOM
    cancelable = false
    canceledOnTouchOutside = true
    dimAmount = 0.7f
}) {
    override fun onViewReady(view: View) {
        dismiss()
    }
}
