package app.pay.ui

import android.widget.TextView
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drarorix.base.viewmodels.LoadState
import app.lifecycle.s
import app.config.ViewIds
import kotlin.math.max
import kotlin.math.min

class OrdersLoadStateObserver<T>(val activity: OrdersActivity) : s<T> {
    override fun a(o: T) {
        (o as LoadState).apply {
            if (!loading())
                // If now minus H0 is 120, the delay is 180, sent as 180 shl 16 = 11,796,480; 400
                // or more gives 0.
                with(activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)) {
                    // delay is kept between 0 and 300 ms, passed in the upper 16 bits
                    q(
                        min(
                            max(0, 300 - (System.currentTimeMillis() - H0).toInt()),
                            300
                        ) shl 16,
                        true,
                        false
                    )
                }
            else
                activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).h()
            // Runs for every state, loading included, so the empty text always matches the latest
            // state.
            if (o == LoadState.FAIL) activity.findViewById<TextView>(ViewIds.tv_empty).text =
                "加载失败，点击重试"
            else activity.findViewById<TextView>(ViewIds.tv_empty).text = "没有找到订单\n点击刷新试试"
        }
    }
}
