/*
 * Shows the user-agreement prompt. Both buttons dismiss the dialog and then pass it to
 * actionCancle or actionAgree. The body is HTML text that links the user agreement, privacy and
 * minors' rules pages, tagged with the app name and channel.
 */
package com.brivaza.translate_ko.repos.dialog

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import com.drarorix.base.utils.getAppName
import com.drarorix.base.utils.getChannel

class UserAgreeDialog : BaseDialog(R.layout.dialog_agreement, null) {
    /**
     * The Boolean these callbacks return is not read by the click handlers below.
     */
    var actionCancle: (UserAgreeDialog) -> Boolean = { false }
    var actionAgree: (UserAgreeDialog) -> Boolean = { false }
    override fun bindView(view: View) {
        view.findViewById<Button>(R.id.btn_left).setOnClickListener {
            dismiss()
            actionCancle(this)
        }
        view.findViewById<Button>(R.id.btn_right).setOnClickListener {
            dismiss()
            actionAgree(this)
        }

        // requireContext throws IllegalStateException if the dialog is not attached when the view
        // is bound.
        val userAgreeUrl = "https://translate.example/static/projs/ja_translate_ko/user-agree.html?appName=" +
                requireContext().getAppName()
        // If context is null, the privacy link drops the channel query parameter.
        val privacyUrl = context?.run {
            "https://www.translate.example/static/projs/ja_translate_ko/privacy.html?channel=${getChannel(this)}"
        } ?: "https://www.translate.example/static/projs/ja_translate_ko/privacy.html"
        val content = "欢迎您使用${App.context.getAppName()}！我们将通过 <a href=\"${userAgreeUrl}\">" +
                "《用户协议》</a>和<a href=\"${privacyUrl}\">《隐私协议》</a>帮助您了解我们收集，使用、存储和共享个人信息的" +
                "情况，了解您的相关权利。为了帮您保存下载及识别设备、安全风险、我们需要申请设备权限和设备信息、" +
                "如果您同意，请点击下方按钮以接受我们的服务。" +
                "若您是未满18岁的未成年人，请在监护人的指导下阅读并同意以上协议以及" +
                "<a href=\"https://translate.example/static/projs/ja_translate_ko/teenager.html\">《儿童/青少年个人信息保护规则》</a>"
        // Html.fromHtml turns the anchor tags into URL spans, and the next line makes them respond
        // to taps.
        view.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(content)
        view.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
    }
}
