/*
 * Fills the order detail screen from each emitted Orders value. Every row is an included layout,
 * looked up first and then searched for its own tv_prop_value text view, so rows share one child
 * id. The status row and the progress bar depend on payEnd(). OrderLoadStateObserver also writes
 * the status row and toggles the same progress bar, so whichever emission arrives last decides
 * what is shown.
 */
package app.pay.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import androidx.lifecycle.Observer
import app.config.ViewIds

class OrderDetailObserver<T>(val activity: OrderDetailActivity) : Observer<T> {
    override fun onChanged(o: T) {
        (o as Orders).apply {
            // The id is shown in its toString() form.
            with(id) {
                activity.findViewById<View>(ViewIds.layout_order_id)
                    .findViewById<TextView>(ViewIds.tv_prop_value).text = toString()
            }
            activity.findViewById<View>(ViewIds.layout_order_info)
                .findViewById<TextView>(ViewIds.tv_prop_value).text = goodInfo

            // A null openOrderId shows as an empty row instead of "null".
            activity.findViewById<View>(ViewIds.layout_order_open_id)
                .findViewById<TextView>(ViewIds.tv_prop_value).text = openOrderId ?: ""

            // If fromValue finds no channel for the stored value, the row falls back to the
            // unknown text.
            activity.findViewById<View>(ViewIds.layout_order_pay_channel)
                .findViewById<TextView>(ViewIds.tv_prop_value).text =
                PayChannel.fromValue(payChannel)?.displayName ?: "未知"

            activity.findViewById<View>(ViewIds.layout_order_price)
                .findViewById<TextView>(ViewIds.tv_prop_value).text = costInfo()

            activity.findViewById<View>(ViewIds.layout_order_time)
                .findViewById<TextView>(ViewIds.tv_prop_value).text = orderTime

            // Only a finished payment gets a definite paid or unpaid status and hides the progress
            // bar. Otherwise the status stays unknown and the bar is left as it is.
            if (payEnd()) {
                activity.findViewById<View>(ViewIds.layout_order_status)
                    .findViewById<TextView>(ViewIds.tv_prop_value)
                    .text = if (isPaied) "已支付" else "未支付"
                activity.findViewById<ProgressBar>(ViewIds.pb_load_state).visibility = View.GONE
            }
            else activity.findViewById<View>(ViewIds.layout_order_status)
                .findViewById<TextView>(ViewIds.tv_prop_value).text = "未知"

            // The confirm button text is reset on every emission, whatever the status.
            activity.findViewById<TextView>(ViewIds.btn_order_confirm).text = "确定"

        }
    }
}
