/*
 * Generic message dialog, 90% of the screen wide, with an optional title and three configurable
 * buttons. Callers set the message and title and may replace any button through the set*Button
 * helpers before showing. bindView then applies each DialogButton to its view, and every button
 * click runs its action and then dismisses.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import com.brivaza.base.utils.ScreenUtils
import ui.base.DialogConfig

internal class MessageDialog : BaseDialog(
    contentView = R.layout.dialog_confirm,
    config = DialogConfig().apply {
        /**
         * For a 1080-pixel-wide screen this gives (1080 * 0.9).toInt() = 972.
         */
        width = (ScreenUtils.screenWidth(App.context) * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        cancelable = false
        canceledOnTouchOutside = true
        dimAmount = 0.7f
    }) {

    var message: String? = null
    var title: String? = null
    var rightButton = DialogButton("确定", true)
    var middleButton = DialogButton("取消", true)
    // By default the right and middle buttons are visible and the left one is hidden.
    var leftButton = DialogButton("取消", false)


    fun setLeftButton(
        text: String? = null,
        visible: Boolean = true,
        @ColorInt textColor: Int? = null,
        onClick: (() -> Unit)? = null
    ) {
        leftButton = DialogButton(text, visible, textColor, onClick) }

    fun setMiddleButton(text: String? = null, visible: Boolean = true, @ColorInt textColor: Int? = null, onClick: (() -> Unit)? = null) { middleButton = DialogButton(text, visible, textColor, onClick) }

    fun setRightButton(text: String? = null, visible: Boolean = true, @ColorInt textColor: Int? = null, onClick: (() -> Unit)? = null) { rightButton = DialogButton(text, visible, textColor, onClick) }

    override fun bindView(view: View) {
        // Only the message is required; the title view is made visible only when a title is set.
        if (message == null ) {
            dismiss(); return
        }
        title?.let { view.findViewById<TextView>(R.id.tv_buy_vip_title).run {
            text = it; visibility = View.VISIBLE } }
        view.findViewById<TextView>(R.id.tv_message).text = message

        leftButton.bind(view.findViewById<TextView>(R.id.button_left), this)
        rightButton.bind(view.findViewById<TextView>(R.id.button_right), this)
        middleButton.bind(view.findViewById<TextView>(R.id.button_middle), this)
    }

    internal class DialogButton(
        val text: String?,
        val visible: Boolean,
        @ColorInt val textColor: Int? = null,
        val onClick: (() -> Unit)? = null
    ) {
        /**
         * A null text or color leaves the layout's own value in place, so callers can override
         * only what they need.
         */
        fun bind(button: TextView, dialog: MessageDialog) {
            text?.let { button.text = it }
            button.visibility = if (visible) View.VISIBLE else View.GONE
            textColor?.let { button.setTextColor(it) }
            button.setOnClickListener {
                // The action runs before dismissal; a null action makes the button a plain close
                // button.
                onClick?.invoke()
                dialog.dismiss()
            }
        }


    }

}
