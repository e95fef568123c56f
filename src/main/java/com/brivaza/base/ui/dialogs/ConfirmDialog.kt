/*
 * Shows a centered, non-cancelable confirmation dialog at 90% of screen width with an optional
 * title, a scrollable message and up to three text buttons. Callers set title, message and the
 * button setters before the view is built. onViewReady then fills the views and binds each
 * ButtonInfo to its text view through a DialogClickListener. A dialog without a message dismisses
 * itself at once. Timed dismissal is checked both by a coroutine started in onViewReady and again
 * on each resume.
 */
package com.brivaza.base.ui.dialogs

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.BaseDialogConfirmBinding
import com.brivaza.base.ui.activity.DialogClickListener
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AppHolder

open class ConfirmDialog : BaseDialog<BaseDialogConfirmBinding>(DialogConfig().apply {
    width = (ScreenUtils.screenWidth(AppHolder.context) * 0.9).toInt()
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    cancelable = false
    canceledOnTouchOutside = false
    dimAmount = 0.7f
}) {
    // Captured when the object is constructed, so onResume measures elapsed time from
    // construction, not from display.
    private val showTimeMillis = System.currentTimeMillis()
    private val autoDismissMillis = -1L

    var title: String? = null
    var message: CharSequence? = null
    private var positiveButton: ButtonInfo =
        ButtonInfo("确定", true, NO_HANDLER_CLICK)
    private var neutralButton: ButtonInfo =
        ButtonInfo("取消", true, NO_HANDLER_CLICK)
    private var negativeButton: ButtonInfo =
        ButtonInfo("取消", false, NO_HANDLER_CLICK)

    final override fun onResume() {
        super.onResume()
        // A value of zero or less turns off timed dismissal, here and in onViewReady.
        if (autoDismissMillis <= 0) return
        val duration = System.currentTimeMillis() - showTimeMillis
        // Skips dismissing once the fragment state is saved, since a dismiss at that point would
        // change state after it was saved.
        if (duration > autoDismissMillis && !isDetached && !isStateSaved) {
            dismiss()
        }
    }

    final override fun onViewReady(view: View) {
        // The local copy lets the null check smart-cast the mutable property.
        val message = message
        if (message == null) {
            dismiss()
            return
        }
        // The title view is changed only when a title is set; otherwise its layout visibility
        // stays as it is.
        title?.also {
            binding.fourthText.apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        binding.fifthText.apply {
            text = message
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        negativeButton.bind(binding.firstText, this)
        positiveButton.bind(binding.thirdText, this)
        neutralButton.bind(binding.secondText, this)

        if (autoDismissMillis > 0) {
            lifecycleScope.launch {
                delay(autoDismissMillis)
                if (!isDetached && !isStateSaved) {
                    dismiss()
                }
            }
        }
    }

    // Holds one button's label, visibility, optional color, whether a click dismisses, and the
    // handler. The three-argument constructor leaves the color unset and dismisses on click.
    class ButtonInfo(
        val text: String?,
        val visible: Boolean,
        @ColorInt val textColor: Int? = null,
        val dismissOnClick: Boolean = true,
        val onClickHandler: (() -> Unit)?
    ) {
        constructor(text: String?, visible: Boolean, onClickHandler: (() -> Unit)?) :
            this(text, visible, null, true, onClickHandler)

        fun bind(textView: TextView, dialog: ConfirmDialog) {
            // A null text or color keeps what the layout already has; visibility is always set.
            text?.also { textView.text = it }
            textView.visibility = if (visible) View.VISIBLE else View.GONE
            textColor?.also { textView.setTextColor(it) }
            // The listener receives this ButtonInfo and the dialog, giving it the handler and the
            // dismissOnClick flag.
            textView.setOnClickListener(
                DialogClickListener(
                    1,
                    this@ButtonInfo,
                    dialog
                )
            )
        }
    }

    companion object {
        /**
         * A shared no-op used for the default buttons, so they start with a non-null handler,
         * while the setters pass null when no handler is given.
         */
        private val NO_HANDLER_CLICK = {}
    }

        fun setPositiveButton(s: String, onClickHandler: (() -> Unit)? = null) {
            negativeButton = ButtonInfo(s, true, null, true, onClickHandler)
        }

        // Unlike the other setters, this one can also hide its button through visible.
        fun setNeutralButton(
            s: String,
            visible: Boolean = true,
            @ColorInt textColor: Int? = null,
            dismissOnClick: Boolean = true,
            onClickHandler: (() -> Unit)? = null
        ) {
            neutralButton =
                ButtonInfo(s, visible, textColor, dismissOnClick, onClickHandler = onClickHandler)
        }

        fun setNegativeButton(
            s: String,
            @ColorInt textColor: Int? = null,
            dismissOnClick: Boolean = true,
            onClickHandler: (() -> Unit)? = null
        ) {
            positiveButton =
                ButtonInfo(s, true, textColor, dismissOnClick, onClickHandler = onClickHandler)
        }

}
