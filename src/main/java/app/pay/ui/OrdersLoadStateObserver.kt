/*
 * Drives the orders list's pull-to-refresh header from the LoadState and sets the empty-view
 * prompt. The header closes once loading stops. It only plays its animation while loading. The
 * prompt is set on every emission, even though it is visible only when the list is empty.
 */
package app.pay.ui

import android.widget.TextView
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drarorix.base.viewmodels.LoadState
import androidx.lifecycle.Observer
import app.config.ViewIds

class OrdersLoadStateObserver<T>(val activity: OrdersActivity) : Observer<T> {
    override fun onChanged(o: T) {
        (o as LoadState).apply {
            // Every non-loading state, including FAIL, closes the header.
            if (!loading())
                // finishRefresh() waits up to 300 ms after the header opened before closing it.
                with(activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)) {
                    finishRefresh()
                }
            else
                activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).autoRefreshAnimationOnly()
            // Only FAIL gets the retry prompt. Loading and success both set the no-orders prompt.
            if (o == LoadState.FAIL) activity.findViewById<TextView>(ViewIds.tv_empty).text =
                "加载失败，点击重试"
            else activity.findViewById<TextView>(ViewIds.tv_empty).text = "没有找到订单\n点击刷新试试"
        }
    }
}
