/*
 * Lets the user pick between WeChat and Alipay payment, reporting the choice through
 * onPayChannelSelected and closing on any tap, including cancel.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.drarorix.base.ui.BaseDialog
import com.brivaza.base.utils.ScreenUtils
import ui.base.DialogConfig

internal class PayChannelDialog : BaseDialog(
    contentView = R.layout.dialog_paychannel,
    config = DialogConfig().apply {
        /**
         * Width is 90% of the screen, e.g. 972 pixels on a 1080-pixel-wide screen.
         */
        width = (ScreenUtils.screenWidth(App.context) * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        /**
         * A back press does not cancel the dialog, but a touch outside it does.
         */
        cancelable = false
        canceledOnTouchOutside = true
        dimAmount = 0.7f
    }) {
    // Invoked before dismissal with the tapped channel; if null, the channel rows only close the
    // dialog.
    var onPayChannelSelected: ((channel: PayChannel) -> Unit )? = null
    override fun bindView(view: View) {
        view.run {
         findViewById<TextView>(R.id.button_cancel).setOnClickListener { dismiss() }
            findViewById<LinearLayout>(R.id.container_wx).setOnClickListener { onPayChannelSelected?.invoke(PayChannel.WECHAT);dismiss() }
            findViewById<LinearLayout>(R.id.container_zfb).setOnClickListener { onPayChannelSelected?.invoke(PayChannel.ALIPAY);dismiss()}
        }
    }

}
