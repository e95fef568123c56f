/*
 * Builds the VIP purchase screen from a vertical list of VIP plans supplied by currencyVm and a
 * fixed three-column grid of privileges. Observers route user assets, loading state and prepay
 * results to handlers built from this activity. Tapping a plan either asks the user to log in or
 * opens a channel picker, and the chosen channel starts payVm.pay with an order fetcher for that
 * plan's id.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.VipBean
import com.brivaza.translate_ko.ui.dialog.LoginSelectDialog
import app.ui.dialog.PayChannelDialog
import app.ui.binding.VipPrivilegeConfig
import com.brivaza.translate_ko.vms.PayVm
import app.util.SimpleAdapter
import app.viewmodels.PayOrderFetcher
import app.pay.ui.LoadingStateObserver
import app.pay.ui.PrePayOrderObserver
import app.pay.ui.UserAssetVipObserver
import ui.base.StatusBarStyle
import com.drarorix.base.utils.startActivityWithData

/**
 * 购买中心页面
 */
class BuyCurrencyVipActivity : KorActivity() {

    val currencyVm: CurrencyVipVm by viewModels()
    val payVm: PayVm by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_currency_vip
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.Styles.TRANS_LIGHT_NO_PADDING
    }

    override fun initView() {
        // VipCardFactory makes the row holders. The vipList observer below fills this adapter, and
        // the privilege adapter inside the apply block is a separate local.
        val adapter = SimpleAdapter(R.layout.item_vip, VipCardFactory)
        findViewById<RecyclerView>(R.id.rv_vip_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_vip_list).layoutManager = LinearLayoutManager(this)
        // The position is ignored and the tapped plan goes straight to buyVip.
        adapter.clickListener = { position, data -> buyVip(data) }
        findViewById<ViewGroup>(R.id.layout_vip_privileges_container).apply {
            val adapter = SimpleAdapter<VipPrivilegeConfig.VipPrivilege>(R.layout.item_vip_privileges) { _, view -> VipPrivilegeConfig.VipPrivilegeViewHolder(view) }
            // Inside apply this lookup runs on the container ViewGroup, so the privilege list is
            // searched for only within it.
            findViewById<RecyclerView>(R.id.rv_vip_privileges).apply {
                this.adapter = adapter
                layoutManager = GridLayoutManager(this.context, 3)
            }
            // Privileges come from static config rather than a view model, so they are set once
            // and not refreshed here.
            val datas = VipPrivilegeConfig.vipPrivileges
            adapter.setData(datas)

        }
        UserManager.userAssetLiveData.observe(this, UserAssetVipObserver(this))
        // adapter here is the plan adapter declared at the top, because the privilege adapter
        // exists only inside the apply block.
        currencyVm.vipList.observe(this) { adapter.setData(it) }

        payVm.loadState.observe(this, LoadingStateObserver(this))
        payVm.payResult.observe(this, PrePayOrderObserver(this))

        currencyVm.load()
    }

    fun buyVip(bean:VipBean) {
        // A logged-out user gets only the login dialog and has to tap a plan again afterwards to
        // pay.
        if (!UserManager.isLoggedIn()) {
            LoginSelectDialog().show(supportFragmentManager, "login_dialog")
        } else {
            PayChannelDialog().apply {
                // it is the chosen channel. It goes both to pay and to the fetcher for this plan's
                // id, and the outcome reaches PrePayOrderObserver through payResult.
                onPayChannelSelected = {
                    payVm.pay(it, PayOrderFetcher(bean.id, it))
                }
            }.show(supportFragmentManager, "pay_channel")
        }

    }

    companion object {
        fun start(activity: FragmentActivity){
            activity.startActivityWithData(BuyCurrencyVipActivity::class.java)
        }
    }

}
