/*
 * Lists the user's orders in a paged RecyclerView with pull-to-refresh, and opens
 * OrderDetailActivity for a tapped row. initView sends pull-to-refresh and taps on the empty view
 * to ordersVm.loadList(false) for a fresh load, and load-more to loadList(true). It then registers
 * observers that feed the adapter and the two load states, and starts the first load. When the
 * detail page returns, onOrderResult either reloads everything or changes the matching order's
 * status and sets the same list again so the observer rebinds it.
 */
package com.brivaza.translate_ko.ui.activites

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config.ViewIds
import app.pay.ui.OrdersListObserver
import app.pay.ui.OrdersLoadStateObserver
import app.pay.ui.OrdersPagingObserver
import app.util.BindingViewHolder
import app.util.SimpleAdapter

import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.vms.OrdersVm
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.drarorix.base.utils.copyToClipboard
import com.drarorix.base.utils.setOnMultiClickListener

import ui.base.StatusBarStyle

class OrdersActivity : KorActivity() {
    val ordersVm: OrdersVm by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_orders
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        onOrderResult(it)
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.TRANS_LIGHT_NO_PADDING

    override fun initView() {
        findViewById<RecyclerView>(ViewIds.rv_orders).layoutManager = LinearLayoutManager(this)
        // The view-type argument is ignored, so every row uses the same holder.
        val adapter = SimpleAdapter<Orders>(R.layout.item_orders){ viewType, view -> OrderHolder(view) }
        // The detail page is opened with checkPay false.
        adapter.clickListener = { position, orders ->
            resultLauncher.launch(OrderDetailActivity.createIntent(this@OrdersActivity, orders.id, false))
        }
        findViewById<RecyclerView>(ViewIds.rv_orders).adapter = adapter

        findViewById<TextView>(ViewIds.tv_empty).setOnClickListener {
            ordersVm.loadList(false)
        }

        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).apply {
            setOnRefreshListener{
                ordersVm.loadList(false)
            }
            setOnLoadMoreListener {
                ordersVm.loadList(true)
            }
        }

        ordersVm.orders.observe(this, OrdersListObserver(this, adapter))
        ordersVm.loadState.observe(this, OrdersLoadStateObserver(this))
        ordersVm.loadMoreState.observe(this, OrdersPagingObserver(this))

        // The first load is a fresh one, the same call pull-to-refresh makes.
        ordersVm.loadList(false)
    }

    private fun onOrderResult(result: ActivityResult) {
        // Cancelled results change nothing, and that includes the detail page closing before its
        // order had loaded.
        if(result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // The flag defaults to true, so a result without it falls back to a full reload.
        if(data.getBooleanExtra(OrderDetailActivity.RESULT_MULTI_CHANGE, true)){
            ordersVm.loadList(false)
            return
        }

        // -1 marks a missing extra, and both id and status must be present before anything is
        // updated.
        val orderId = data.getLongExtra(OrderDetailActivity.KEY_ORDER_ID, -1L)
        val status = data.getIntExtra(OrderDetailActivity.RESULT_ORDER_STATUS, -1)

        // Update the single changed order in place, or reload when it is not in the list
        ordersVm.run {
            if(orderId != -1L && status != -1){
                val orders = this.orders.value ?: emptyList()
                val order = orders.find { it.id == orderId }
                // An id that is not among the loaded orders, for example one on a page not yet
                // fetched, triggers a full reload.
                if(order == null){
                    loadList(false)
                }else if(order.status != status){
                    // The order object is changed in place and the same list is then set on the
                    // LiveData again, which notifies OrdersListObserver even though the list
                    // reference has not changed.
                    order.status = status
                    (this.orders as MutableLiveData<List<Orders>>).value = orders
                }
            }
        }
    }

    /**
     * Binds one order row, looking up each view by id on every bind.
     */
    class OrderHolder(view: View): BindingViewHolder<Orders>(view){
        override fun bind(item: Orders, index: Int) {
            itemView.findViewById<TextView>(ViewIds.tv_orders_id).apply {
                text = "订单号:" + item.id
            }
            // Clicking the order number copies it to the clipboard
            itemView.findViewById<TextView>(ViewIds.tv_orders_id).setOnMultiClickListener(2) { tv ->
                itemView.context.copyToClipboard(tv.findViewById<TextView>(ViewIds.tv_orders_id).text.toString(),
                    "订单号已拷贝到粘贴板")
            }

            itemView.findViewById<TextView>(ViewIds.tv_good_info).text = item.goodInfo

            itemView.findViewById<TextView>(ViewIds.tv_order_time).text = "下单时间: " + item.orderTime

            itemView.findViewById<TextView>(ViewIds.tv_price).text = item.costInfo()

            // Paid orders show the pay time, or blank text when payTime is null. Cancelled orders
            // show a fixed not-yet-paid note. Any other status shows a waiting label and hides the
            // pay-time line while still setting its text.
            if(item.status == Orders.PAY_STATUS_PAIED){
                itemView.findViewById<TextView>(ViewIds.tv_order_status).text = "已支付"
                itemView.findViewById<TextView>(ViewIds.tv_pay_time).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tv_pay_time).text = item.payTime
                    ?.run { "支付时间: $this" } ?: ""
            }else if(item.status == Orders.PAY_STATUS_CANCLE){
                itemView.findViewById<TextView>(ViewIds.tv_order_status).text = "未支付"
                itemView.findViewById<TextView>(ViewIds.tv_pay_time).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tv_pay_time).text = "尚未支付"
            }else{
                itemView.findViewById<TextView>(ViewIds.tv_order_status).text = "等待支付结果"
                itemView.findViewById<TextView>(ViewIds.tv_pay_time).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tv_pay_time).text = "点击查看支付结果"
            }
        }
    }
}
