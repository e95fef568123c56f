/*
 * Shows a consent dialog whose text links to a user agreement page and a privacy page, and routes
 * its two buttons through replaceable callbacks. Each button passes the dialog to its callback and
 * dismisses only when the callback returns false, so with the default callbacks both buttons
 * simply close the dialog.
 */
package com.brivaza.translate_ko.ui.dialog

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import app.net.urls.Hosts
import app.net.urls.KoUrl
import com.drarorix.base.utils.getAppName

class UserAgreeDialog : BaseDialog(R.layout.dialog_agree) {

    // Return true to keep the dialog open after the button was handled
    var actionAgree: (UserAgreeDialog) -> Boolean = { _: UserAgreeDialog -> false }
    /**
     * Same contract for the cancel button: false closes the dialog, true leaves it open.
     */
    var actionCancle: (UserAgreeDialog) -> Boolean = { _: UserAgreeDialog -> false }

    override fun bindView(rootView: View) {
        rootView.findViewById<Button>(R.id.btn_agree_cancle).setOnClickListener {
            if (!actionCancle(this)) dismiss()
        }
        rootView.findViewById<Button>(R.id.btn_agreee_confirm).setOnClickListener {
            if (!actionAgree(this)) dismiss()
        }

        // The agreement address goes through Hosts.local first, and the app name is then appended
        // as the appName query parameter.
        val userAgreeUrl =
            Hosts.local("https://app.example/static/projs/ja_translate_ko/user-agree.html") + "?appName=" + requireContext().getAppName()
        val privacyUrl = KoUrl.privacyUrl(context)
        val info = "欢迎您使用${App.app.getAppName()}！我们将通过 <a href=\"$userAgreeUrl\">《用户协议》</a>和<a href=\"$privacyUrl\">《隐私协议》</a>帮助您了解我们收集，使用、存储和共享个人信息的情况，了解您的相关权利。" +
                "为了帮您保存下载及识别设备、安全风险、我们需要申请设备权限和设备信息、如果您同意，请点击下方按钮以接受我们的服务"

        // Html.fromHtml turns the two anchors into link spans, and the movement method set next is
        // what makes those links respond to taps.
        requireView().findViewById<TextView>(R.id.tv_agree_info).text =
            Html.fromHtml(info)
        requireView().findViewById<TextView>(R.id.tv_agree_info).movementMethod =
            LinkMovementMethod.getInstance()

    }
}
