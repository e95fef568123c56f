package app.pay.ui

import android.widget.TextView
import android.widget.Toast
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.lifecycle.s
import app.config.ViewIds

class OrdersPagingObserver<T>(val activity: OrdersActivity) : s<T> {
    override fun a(o: T) {
        val loadState = o as Int?
        println("loadState:" + loadState);
        println("hasNext:" + activity.ordersVm.paging.hasMore());
        // 1: loading, 2: load failed
        when (loadState) {
            1 -> activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).h()
            2 -> {
                activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).i()
                activity.findViewById<TextView>(ViewIds.tv_empty).text = "加载失败，点击重试"
            }
            else -> {
                activity.findViewById<TextView>(ViewIds.tv_empty).text = ""
                activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).i()
            }
        }
        if (loadState == 2)
            // Failure shows this toast in addition to the retry text above.
            Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show()
    }
}
