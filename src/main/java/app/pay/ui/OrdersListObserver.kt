package app.pay.ui

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.lifecycle.s
import app.util.SimpleAdapter
import app.config.ViewIds

class OrdersListObserver<T>(val activity: OrdersActivity, val adapter: SimpleAdapter) :
    s<T> {
    override fun a(o: T) {
        val list = o as List<*>
        // An empty list skips setData, so the adapter keeps its previous items behind the empty
        // view.
        if (list.isEmpty())
            activity.findViewById<TextView>(ViewIds.tv_empty).visibility = View.VISIBLE
        else {
            activity.findViewById<TextView>(ViewIds.tv_empty).visibility = View.GONE
            adapter.setData(list)
        }
        //用于重置刷新控件状态
        with(activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)) {
            // d0 and C are set on every emission, empty or not, with C taking paging.hasMore().
            val hasMore = activity.ordersVm.paging.hasMore()
            d0 = true
            C = hasMore
        }
    }
}
