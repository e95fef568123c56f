package app.pay.ui

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.lifecycle.Observer
import app.util.SimpleAdapter
import app.config.ViewIds

class OrdersListObserver<T>(val activity: OrdersActivity, val adapter: SimpleAdapter<*>) :
    Observer<T> {
    override fun onChanged(o: T) {
        val list = o as List<*>
        // An empty list also goes through setData, so the adapter drops its previous items behind
        // the empty view.
        if (list.isEmpty()) {
            activity.findViewById<TextView>(ViewIds.tv_empty).visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            (adapter as SimpleAdapter<Any?>).setData(list)
        } else {
            activity.findViewById<TextView>(ViewIds.tv_empty).visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            (adapter as SimpleAdapter<Any?>).setData(list)
        }
        //用于重置刷新控件状态
        with(activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)) {
            // Load-more is set on every emission, empty or not, and enabled only while the page has
            // more.
            val hasMore = activity.ordersVm.page.hasMore()
            setEnableLoadMore(hasMore)
        }
    }
}
