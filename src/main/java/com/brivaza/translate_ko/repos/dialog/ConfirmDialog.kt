/*
 * Shows a centered confirmation dialog with an optional title, a required message and up to three
 * buttons. Callers set title, message and the three ButtonConfig values before the view is bound.
 * bindView then fills the layout and hands each config to its TextView through bindTo. Every
 * button click runs that button's optional callback and then dismisses the dialog.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils

class ConfirmDialog : BaseDialog(
    R.layout.dialog_confirm,
    DialogConfig().apply {
        /**
         * The width is 90% of the screen width, so a 1080 px wide screen gives 972 px, truncated
         * to an Int.
         */
        width = (ScreenUtils.screenWidth(App.getContext()) * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        /**
         * Touches outside the dialog are ignored, while cancelable stays true.
         */
        canceledOnTouchOutside = false
        cancelable = true
        dimAmount = 0.7f
    }
) {
    // region inputs
    /**
     * ConfirmDialog 的 top 标题
     */
    var title: String? = null

    /**
     * 设置内容
     */
    var message: String? = null

    /**
     * 确定按钮的配置
     */
    var rightButton: ButtonConfig = ButtonConfig("确定", true)
    /**
     * 取消按钮的配置
     */

    var middleButton: ButtonConfig = ButtonConfig("取消", true)
    /**
     * 取消按钮的配置

     */
    var leftButton: ButtonConfig = ButtonConfig("取消", false)
    // endregion

    // region settings
    class ButtonConfig(
        val text: String?,
        val visible: Boolean,
        @ColorInt val textColor: Int? = null,
        val onClick: (() -> Unit)? = null,
    ) {
        // Text and color are only overwritten when non-null, so a null value keeps whatever the
        // layout defines. The click listener calls onClick first and then dismiss, so a callback
        // still runs before the dialog closes.
        fun bindTo(view: TextView, dialog: ConfirmDialog) {
            text?.let { view.text = it }
            view.isVisible = visible
            textColor?.let { view.setTextColor(it) }
            view.setOnClickListener {
                onClick?.invoke()
                dialog.dismiss()
            }
        }
    }

    // This replaces the whole config rather than merging into it. Called with no arguments, it
    // makes the button visible with the layout's own text and color and no callback.
    fun leftButton(
        text: String? = null,
        visible: Boolean = true,
        @ColorInt textColor: Int? = null,
        onClick: (() -> Unit)? = null,
    ) {
        leftButton = ButtonConfig(text, visible, textColor, onClick)
    }

    fun middleButton(
        text: String? = null,
        visible: Boolean = true,
        @ColorInt textColor: Int? = null,
        onClick: (() -> Unit)? = null,
    ) {
        middleButton = ButtonConfig(text, visible, textColor, onClick)
    }

    fun rightButton(
        text: String? = null,
        visible: Boolean = true,
        @ColorInt textColor: Int? = null,
        onClick: (() -> Unit)? = null,
    ) {
        rightButton = ButtonConfig(text, visible, textColor, onClick)
    }

    // With no message there is nothing to show, so the dialog dismisses itself and skips binding
    // the buttons.
    override fun bindView(view: View) {
        if (message == null) {
            dismiss()
            return
        }
        // The title view is only changed and made visible when a title was set; otherwise it keeps
        // its layout state.
        title?.let {
            val tvTitle = view.findViewById<TextView>(R.id.title)
            tvTitle.text = it
            tvTitle.isVisible = true
        }
        view.findViewById<TextView>(R.id.message).text = message
        leftButton.bindTo(view.findViewById(R.id.button_left), this)
        rightButton.bindTo(view.findViewById(R.id.button_right), this)
        middleButton.bindTo(view.findViewById(R.id.button_middle), this)
    }
    // endregion

    // region 视图缓存和清理
    val viewCache = mutableMapOf<Int, View>()

    // The cache is cleared here so that views from a destroyed hierarchy are not kept after
    // onDestroyView.
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun clearViews() {
        viewCache.clear()
    }
    // endregion

}
