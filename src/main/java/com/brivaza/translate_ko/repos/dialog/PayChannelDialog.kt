/*
 * Payment channel picker at 90% of screen width, with a cancel button and two channel rows. Each
 * click goes to a listener given this dialog: the cancel button and the second row use
 * PayChannelClickListener with 0 and 1, and the first row uses ConfirmClickListener.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.brivaza.base.ui.dialogs.ConfirmClickListener
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils

class PayChannelDialog : BaseDialog(R.layout.dialog_pay_channel,
                DialogConfig().apply {
                    width = (ScreenUtils.screenWidth(App.context) * 0.9).toInt()
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                    cancelable = false
                    canceledOnTouchOutside = true
                    dimAmount = 0.7f   // 遮罩透明度
                }
            ) {
    // Callback receiving the chosen PayChannel. Its function type returns Unit?, and the property
    // stays null unless a caller sets it.
    var onChannelSelected: ((channel: PayChannel) -> Unit?)? = null

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.btn_mkCancel)
            .setOnClickListener(PayChannelClickListener(this, 0))
        view.findViewById<LinearLayout>(R.id.cosWechat)
            .setOnClickListener(ConfirmClickListener(4, this))
        view.findViewById<LinearLayout>(R.id.cosAli)
            .setOnClickListener(PayChannelClickListener(this, 1))
    }
}
