/*
 * Teen protection prompt that sets its title, button texts and styling in code, then renders
 * agreementHtml as rich text. The open-mode button goes to BackClickListener and the adult button
 * to ConfirmClickListener.
 */
package com.brivaza.translate_ko.repos.dialog

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.brivaza.base.ui.activity.BackClickListener
import com.brivaza.base.ui.dialogs.ConfirmClickListener
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import com.drarorix.base.utils.getColorById

class MinorAgreeDialog : BaseDialog(R.layout.dialog_minor_agree, null) {
    /**
     * Inline HTML: two line breaks separate the notice from an enlarged, colored line asking the
     * user to confirm the choice.
     */
    val agreementHtml =
        "为呵护未成年人健康成长，特别推出青少年守护模式。" +
                "该模式下会对部分信息展示和推荐进行限制。<br/><br/><big><font color=\"#099FFF\">请确保您的选择真实有效</font></big>"

    override fun bindView(view: View) {
        view.findViewById<Button>(R.id.btn_openMinorAgree)
            .setOnClickListener(BackClickListener(4, this))
        view.findViewById<Button>(R.id.btn_adult)
            .setOnClickListener(ConfirmClickListener(3, this))
        view.findViewById<TextView>(R.id.txt_title).text = "青少年保护模式"
        view.findViewById<Button>(R.id.btn_adult).text = "我已成年"
        view.findViewById<Button>(R.id.btn_openMinorAgree).run {
            text = "开启青少年保护模式"
            setBackgroundResource(R.drawable.selector_blank_radius200)
            setTextColor(getColorById(R.color.tv_less))
        }
        view.findViewById<TextView>(R.id.txt_agree).run {
            text = Html.fromHtml(agreementHtml)
            // Needed for any links inside the HTML to react to taps; without it they render but do
            // nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    val actionClick: ((allow: Boolean) -> Boolean) = {
        false
    }
}
