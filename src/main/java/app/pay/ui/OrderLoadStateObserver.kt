/*
 * Reflects the order status refresh on the detail screen. While loading, the progress bar replaces
 * the refresh icon. Afterwards the icon returns, and a FAIL state also overwrites the status row
 * with a failure text and shows a toast.
 */
package app.pay.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.drarorix.base.viewmodels.LoadState
import androidx.lifecycle.Observer
import app.config.ViewIds

class OrderLoadStateObserver<T>(val activity: OrderDetailActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val loadState = o as LoadState
        if (loadState.loading()) {
            activity.findViewById<ProgressBar>(ViewIds.pb_load_state).visibility = View.VISIBLE
            // INVISIBLE keeps the icon's space in the layout while the bar shows, whereas the bar
            // itself is removed with GONE.
            activity.findViewById<AppCompatImageView>(ViewIds.ic_refresh).visibility = View.INVISIBLE
        } else {
            activity.findViewById<ProgressBar>(ViewIds.pb_load_state).visibility = View.GONE
            activity.findViewById<AppCompatImageView>(ViewIds.ic_refresh).visibility = View.VISIBLE
            // Only FAIL reports an error. Any other finished state leaves the status row as
            // OrderDetailObserver last set it.
            if (loadState == LoadState.FAIL) {
                activity.findViewById<View>(ViewIds.layout_order_status)
                    .findViewById<TextView>(ViewIds.tv_prop_value).text = "支付状态获取失败"
                Toast.makeText(activity,"更新支付状态失败",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
