/*
 * Shows one order's details and reports back to the launching screen what changed. Callers build
 * the intent with createIntent, which carries the order id and a flag for whether payment should
 * be checked. initView rejects an id of 0, labels the property rows, wires the buttons and
 * LiveData observers, then asks checkPayVm to load the order. The loaded order in
 * checkPayVm.orderData is the state the exit path reads: confirm, title tap and back all go
 * through finishWithResult, which returns that order's id and status.
 */
package com.brivaza.translate_ko.ui.activites

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import app.config.ViewIds
import app.pay.ui.OrderDetailObserver
import app.pay.ui.OrderLoadStateObserver
import app.pay.ui.OrderLoadingObserver
import app.pay.ui.PaidOrderObserver
import app.pay.ui.PayResultObserver

import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.vms.PayVm

import ui.base.StatusBarStyle

class OrderDetailActivity : KorActivity(){
    companion object launcher{
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_CHECK_PAY = "KEY_CHECK_PAY"
        const val RESULT_MULTI_CHANGE = "RESULT_MULTI_CHANGE"
        const val RESULT_ORDER_STATUS = "RESULT_ORDER_STATUS"

        /**
         * The order id is read back with a default of 0L, so passing 0 here makes the page close
         * at once with RESULT_CANCELED.
         */
        fun createIntent(activity: FragmentActivity, orderId: Long, checkPay: Boolean): Intent {
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra(KEY_ORDER_ID, orderId)
            intent.putExtra(KEY_CHECK_PAY, checkPay)
            return intent
        }
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.TRANS_LIGHT_NO_PADDING

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        onResultReturned(it)
    }

    // Any returned result closes this page and tells the caller that several orders may have changed
    private fun onResultReturned(result: ActivityResult) {
        val intent = Intent().apply {
            putExtra(RESULT_MULTI_CHANGE, true)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private val checkPayVm: CheckPayVm by viewModels()

    private val payVm: PayVm by viewModels()

    override fun initView() {
        // A missing extra yields 0L, which the check below treats as invalid.
        val orderId = intent.getLongExtra(KEY_ORDER_ID, 0L)
        val checkPay = intent.getBooleanExtra(KEY_CHECK_PAY, false)
        if(orderId == 0L){
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show()
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // Every layout_* row contains a view with the same tv_prop_key id, so each label is looked
        // up inside its own row rather than from the activity root.
        findViewById<View>(ViewIds.layout_order_id).findViewById<TextView>(ViewIds.tv_prop_key).text = "订单ID"
        findViewById<View>(ViewIds.layout_order_info).findViewById<TextView>(ViewIds.tv_prop_key).text = "订单信息"
        findViewById<View>(ViewIds.layout_order_open_id).findViewById<TextView>(ViewIds.tv_prop_key).text = "第三方ID"
        findViewById<View>(ViewIds.layout_order_pay_channel).findViewById<TextView>(ViewIds.tv_prop_key).text = "支付渠道"
        findViewById<View>(ViewIds.layout_order_price).findViewById<TextView>(ViewIds.tv_prop_key).text = "价格"
        findViewById<View>(ViewIds.layout_order_time).findViewById<TextView>(ViewIds.tv_prop_key).text = "订单日期"
        findViewById<View>(ViewIds.layout_order_status).findViewById<TextView>(ViewIds.tv_prop_key).text = "支付状态"
        findViewById<TextView>(ViewIds.btn_order_confirm).setOnClickListener {
            val orders = checkPayVm.orderData.value
            finishWithResult()
        }
        findViewById<View>(ViewIds.tv_top_title).setOnClickListener {
            finishWithResult()
        }
        findViewById<AppCompatImageView>(ViewIds.ic_refresh).setOnClickListener {
            // Refresh always passes true as the second argument, while the first load below passes
            // the checkPay flag from the intent.
            checkPayVm.loadOrder(orderId, true)
        }
        checkPayVm.loadState2.observe(this, OrderLoadStateObserver(this))
        checkPayVm.observeActivity(this)
        checkPayVm.orderData.observe(this, OrderDetailObserver(this))
        // Two observers watch orderData: OrderDetailObserver gets the activity, and
        // PaidOrderObserver gets only the checkPay flag from the intent.
        checkPayVm.orderData.observe(this, PaidOrderObserver(checkPay))

        checkPayVm.loadOrder(orderId, checkPay)

        payVm.loadState.observe(this, OrderLoadingObserver(this))
        payVm.payResult.observe(this, PayResultObserver(this))
    }

    /**
     * With no order loaded yet, the page closes without calling setResult, so the caller receives
     * the default RESULT_CANCELED with no data.
     */
    private fun finishWithResult() {
        val orders = checkPayVm.orderData.value
        if(orders == null){
            finish()
            return
        }
        // RESULT_MULTI_CHANGE false tells the caller to patch just this order instead of
        // reloading; for example, order id 42 is returned with whatever status it holds now.
        val intent = Intent().apply {
            putExtra(RESULT_MULTI_CHANGE, false)
            putExtra(KEY_ORDER_ID, orders.id)
            putExtra(RESULT_ORDER_STATUS, orders.status)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Back goes through the same path, so the caller still receives the current status when the
     * user leaves without confirming.
     */
    override fun onBackPressed() {
        finishWithResult()
    }
}
