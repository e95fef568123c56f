/*
 * A full-screen, non-cancellable dialog that reuses the agree layout to ask whether to turn on
 * youth protection mode or confirm adulthood. Each button passes its choice to actionCallback, and
 * the dialog closes itself only when the callback returns false. newInstance attaches the
 * full-screen translucent config, so a dialog made through the constructor alone does not get that
 * config.
 */
package com.brivaza.translate_ko.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig

class MinorAgreeDialog : BaseDialog(R.layout.dialog_agree) {
    /**
     * Receives true for youth mode and false for the adult choice; returning true keeps the dialog
     * open. The default returns false, so both buttons simply dismiss.
     */
    var actionCallback: (Boolean) -> Boolean = { false }

    private val agreementText = """为呵护未成年人健康成长，特别推出青少年守护模式。该模式下会对部分信息展示和推荐进行限制。<br/><br/><big><font color="#099FFF">请确保您的选择真实有效</font></big>"""

    private fun onYouthModeClick(view: View) {
        val handled = actionCallback(true)
        if (!handled) {
            dismiss()
        }
    }

    private fun onAdultConfirmClick(view: View) {
        val handled = actionCallback(false)
        if (!handled) {
            dismiss()
        }
    }

    override fun bindView(view: View) {
        view.findViewById<Button>(R.id.btn_agree_cancle).setOnClickListener { onYouthModeClick(it) }
        view.findViewById<Button>(R.id.btn_agreee_confirm).setOnClickListener { onAdultConfirmClick(it) }

        requireView().findViewById<TextView>(R.id.tv_agree_title).text = "青少年保护模式"
        requireView().findViewById<Button>(R.id.btn_agreee_confirm).text = "我已成年"
        requireView().findViewById<Button>(R.id.btn_agree_cancle).text = "开启青少年保护模式"
        // The cancel-labelled button is restyled as the primary blue button with white text.
        requireView().findViewById<Button>(R.id.btn_agree_cancle).setBackgroundResource(R.drawable.bg_blue_big_radius)
        requireView().findViewById<Button>(R.id.btn_agree_cancle).setTextColor(App.context.getColor(R.color.app_color_white))

        // Html.fromHtml turns the <br/> tags into line breaks and the big/font tags into a larger,
        // coloured closing line.
        requireView().findViewById<TextView>(R.id.tv_agree_info).text = Html.fromHtml(agreementText)
        requireView().findViewById<TextView>(R.id.tv_agree_info).movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        fun newInstance(): MinorAgreeDialog {
            val config = DialogConfig()
            config.height = ViewGroup.LayoutParams.MATCH_PARENT
            config.width = ViewGroup.LayoutParams.MATCH_PARENT
            config.cancelable = false
            config.background = ColorDrawable(App.context.getColor(R.color.app_color_translucent))

            val dialog = MinorAgreeDialog()
            dialog.dialogConfig = config
            return dialog
        }
    }
}
