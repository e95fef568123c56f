/*
 * Builds a centered, non-cancelable notice asking the user to read the membership service
 * agreement before subscribing. Tapping the agreement title opens it in WebViewActivity. The agree
 * button dismisses and then runs onConfirm, and cancel only dismisses.
 */
package com.brivaza.translate_ko.repos.dialog

import android.annotation.SuppressLint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.WebViewActivity
import com.brivaza.base.utils.SpanBuilder
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils

private fun vipPricacyConfig(): DialogConfig {
    val config = DialogConfig()
    val default = 0.9
    // Width is 90% of the screen width, truncated by toInt: a 1080 px screen gives 972 px.
    config.width = ((ScreenUtils.screenWidth(App.context) * default).toInt())
    config.height = ViewGroup.LayoutParams.WRAP_CONTENT
    config.gravity = Gravity.CENTER
    config.cancelable = false
    // the dim is on whenever alpha is set
    config.dimAmount = 0.7f
    return config
}

/**
 * Reuses the dialog_timing layout, so bindView shows the title and hides the subscribe button.
 */
class VipPricacyDialog : BaseDialog(R.layout.dialog_timing, vipPricacyConfig()) {
    var onConfirm: () -> Unit = {}

    @SuppressLint("SetTextI18n")
    override fun bindView(view: View) {
        // The safe call skips the title if the layout has no tv_title view, while the other
        // lookups assume their views exist.
        view.findViewById<TextView>(R.id.tv_title)?.apply {
            text = "用户提醒"
            visibility = View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_content).apply {
            val builder = SpanBuilder()
            builder.append("为确保您的权益，开通会员前请仔细阅读并同意")
            // Tapping this text opens the vip page in WebViewActivity, and requireContext is
            // evaluated only at tap time.
            builder.appendClick("《会员服务协议》") {
                WebViewActivity.start(
                    requireContext(),
                    Uri.parse("https://translate.example/static/projs/ja_translate_ko/vip.html")
                )
            }
            text = builder.build()
            // Without LinkMovementMethod the span from appendClick would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<TextView>(R.id.btn_agree).apply {
            text = "同意并继续"
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.btn_subscribe).visibility = View.GONE
    }


}
