/*
 * Drives the load-more footer of the orders list from a nullable Int paging state. It also sets
 * the empty-view text, which OrdersLoadStateObserver writes too, so the last emission wins.
 */
package app.pay.ui

import android.widget.TextView
import android.widget.Toast
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.lifecycle.Observer
import app.config.ViewIds

class OrdersPagingObserver<T>(val activity: OrdersActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val loadState = o as Int?
        println("loadState:" + loadState);
        println("hasNext:" + activity.ordersVm.page.hasMore());
        // 1: loading, 2: load failed
        when (loadState) {
            1 -> activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).autoLoadMoreAnimationOnly()
            2 -> {
                activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishLoadMore()
                activity.findViewById<TextView>(ViewIds.tv_empty).text = "加载失败，点击重试"
            }
            else -> {
                activity.findViewById<TextView>(ViewIds.tv_empty).text = ""
                activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishLoadMore()
            }
        }
        // The toast is kept outside the when, so a failure both closes the footer and shows it.
        if (loadState == 2)
            Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show()
    }
}
