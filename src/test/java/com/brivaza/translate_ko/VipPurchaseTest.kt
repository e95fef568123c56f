/*
 * Drives the 我的 tab's paid flows against the shared local backend: buying VIP through WeChat Pay
 * and Alipay, the orders list and order detail, and redeeming coupon codes. Each test registers an
 * account for its own phone in the backend, starts the app to the 我的 tab, logs in through
 * LoginActivity, then taps views and checks toasts, detail rows and what the backend recorded in
 * its payments and requests. The helpers all work on the main looper: idle runs posted work, open
 * builds the activity the app last started, and tapItem lays out a RecyclerView so its rows exist.
 */
package com.brivaza.translate_ko

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.fragment.app.*
import androidx.recyclerview.widget.RecyclerView
import backend.*
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.ads.AdSettings
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.*
import com.brivaza.translate_ko.wxapi.WXPayEntryActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 13–15 from the 我的 tab: buying VIP (WeChat Pay, Alipay), the orders list and detail, coupon codes. */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    /**
     * Read through StartTest so every test class uses the one server; startBackend returns at once
     * when it is already running.
     */
    companion object {
        val backend get() = StartTest.backend
        @BeforeClass @JvmStatic
        fun backend() = StartTest.startBackend()
    }

    /** Lets the user refresh's posts to UserManager's LiveData land: one left pending would swallow later posts. */
    @After fun settle() { Thread.sleep(300); idle() }
    /**
     * With zero seconds only work that is already due runs; a larger value advances the looper
     * clock, so delayed posts fire too.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * The expected activity must be the next one the application started; otherwise the class
     * assertion or the null component fails.
     */
    private fun <T : Activity> open(cls: Class<T>): T {
        val next = shadowOf(App.app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }
    /**
     * Idling after the click lets the handlers the click posted run before the next check.
     */
    private fun View.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * Accepts a dialog held by either the child or the parent fragment manager; the cast fails if
     * neither holds the tag.
     */
    private fun dialog(host: Fragment, tag: String) =
        (host.childFragmentManager.findFragmentByTag(tag) ?: host.parentFragmentManager.findFragmentByTag(tag)) as DialogFragment
    /**
     * No view holders exist until a layout pass has bound rows, so the list is measured 1080 wide
     * and at most 4000 tall, then laid out before the row is clicked.
     */
    private fun RecyclerView.tapItem(i: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick().also { idle() }
    }
    /**
     * Reads the value text of the property row included under id.
     */
    private fun row(a: Activity, id: Int) = a.findViewById<View>(id).findViewById<TextView>(R.id.tv_prop_value).text.toString()

    /** The start to the 我的 tab, with an account registered earlier under [phone] (password "secret9"). */
    private fun myTab(phone: String): Pair<Fragment, Account> {
        // Reuses an account already on this phone; otherwise creates one with the next id and the
        // hash of salt "s1" and "secret9", and registers it in users so logIn's password matches.
        val a = backend.accounts.byPhone(phone) ?: Account(backend.accounts.nextId.getAndIncrement(), "会员", "2026-1-1 0:0:0", "phone")
            .apply { this.phone = phone; salt = "s1"; passwordHash = backend.accounts.hash("s1", "secret9"); backend.accounts.users[id] = this }
        val main = StartTest.startMain().also { it.findViewById<TabLayout>(R.id.tab_main).getTabAt(4)!!.select(); idle() }
        return main.fms[4] to a
    }

    /** The log-in dialog → phone log-in with the password. */
    private fun logIn(dialog: DialogFragment, phone: String) {
        dialog.requireView().tap(R.id.btn_login_phone)
        val login = open(LoginActivity::class.java)
        login.run { findViewById<EditText>(R.id.et_phone).setText(phone); findViewById<EditText>(R.id.et_password).setText("secret9") }
        login.window.decorView.tap(R.id.btn_login)
        // Waits for both the finished login screen and UserManager's logged-in state, so later
        // buys run as this user.
        idleUntil { login.isFinishing && UserManager.isLoggedIn() }
    }

    /** The WeChat app answering the pay request with [errCode]: it calls back WXPayEntryActivity. */
    private fun weChatAnswers(errCode: Int) {
        // A PayResp carrying errCode is written into the bundle that is sent as WeChat's reply.
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode; prepayId = "p" }.toBundle(it) }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(App.app, MMessageActV2.Args().apply {
            // Targets the app's own wxapi.WXPayEntryActivity, so the send starts it and open can
            // pick it up.
            targetPkgName = App.app.packageName; targetClassName = "$targetPkgName.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"; this.bundle = bundle
        })
        open(WXPayEntryActivity::class.java).also { idle() }
    }

    /**
     * Clearing toasts first means the toast waits that follow a buy match only this purchase's
     * messages.
     */
    private fun BuyCurrencyVipActivity.buy(card: Int, channel: Int) {
        ShadowToast.reset()
        findViewById<RecyclerView>(R.id.rv_vip_list).tapItem(card)
        (supportFragmentManager.findFragmentByTag("pay_channel") as DialogFragment).requireView().tap(channel)
    }

    @Test
    fun buyVipStaysUnpaidUntilThePaymentIsNotifiedThenTheCheckMakesVip() {
        val (settings, me) = myTab("13600000011")
        settings.requireView().tap(R.id.ll_vip_container)
        val shop = open(BuyCurrencyVipActivity::class.java)
        val list = shop.findViewById<RecyclerView>(R.id.rv_vip_list)
        // The two VIP cards are loaded from the backend, so the list fills asynchronously.
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(5, shop.findViewById<RecyclerView>(R.id.rv_vip_privileges).adapter!!.itemCount)
        // A guest tapping a card gets the login_dialog instead of a pay channel.
        list.tapItem(1)     // a guest is asked to log in first
        logIn(shop.supportFragmentManager.findFragmentByTag("login_dialog") as DialogFragment, me.phone!!)
        // no WeChat app: the code's own refusal, no order
        shop.buy(1, R.id.container_wx)
        idleUntil { toast() == "没有安装微信客户端" }
        // The refusal comes before any order is created for this user.
        assertTrue(backend.payments.orders.values.none { it.userId == me.id })
        // WeChat (a stand-in with its pay entry): an order is made, WeChat is asked to pay it, the user cancels there
        AccountTest.WeChatStandIn.install()
        // Gives the installed com.tencent.mm package the pay-entry meta-data, after which the pay
        // request opens that package.
        shadowOf(App.app.packageManager).getInternalMutablePackageInfo("com.tencent.mm").applicationInfo!!.metaData =
            Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet.pay.ui.PayUI") }
        shop.buy(1, R.id.container_wx)
        idleUntil { toast() == "等待支付结果" }
        assertEquals("com.tencent.mm", shadowOf(App.app).nextStartedActivity.component!!.packageName)
        val unpaid = backend.payments.orders.values.single { it.userId == me.id }
        // The order is saved unpaid, with the price of card 1.
        assertEquals(98.0, unpaid.costValue, 0.0)
        weChatAnswers(ErrCode.ERR_USER_CANCEL)
        idleUntil { toast() == "用户已取消" }
        // Alipay: the cashier page opens in the X5 web view; with no Alipay app the user leaves it
        shop.buy(1, R.id.container_zfb)
        idleUntil { toast() == "等待支付结果" }
        val alipay = open(AlipayWebActivity::class.java)
        // payChannel 1 picks out the Alipay order from this user's orders.
        val aliOrder = backend.payments.orders.values.single { it.userId == me.id && it.payChannel == 1 }
        assertEquals("${backend.origin}/alipay/cashier?orderId=${aliOrder.id}", alipay.payUrl)
        assertTrue(alipay.apply { onBackPressed() }.isFinishing)
        // Status 0 on both: neither the WeChat cancel nor leaving the cashier page marks an order
        // paid.
        assertEquals(listOf(0, 0), listOf(unpaid.status, aliOrder.status))
        assertFalse(UserManager.getUserAsset().isVip())
        // paid: the provider's notification (the test's call) marks the order, WeChat answers OK, the check makes VIP
        shop.buy(0, R.id.container_wx)
        idleUntil { toast() == "等待支付结果" }
        // The highest id is the order the buy of card 0 just created.
        backend.payments.markPaid(backend.payments.orders.values.filter { it.userId == me.id }.maxOf { it.id })
        weChatAnswers(ErrCode.ERR_OK)
        idleUntil { shop.isFinishing }
        val detail = open(OrderDetailActivity::class.java)
        // Waits for both the paid status and the VIP flag, since the check and the user refresh
        // land separately.
        idleUntil { row(detail, R.id.layout_order_status) == "已支付" && UserManager.userAssetLiveData.value?.isVip() == true }
        assertEquals("月度会员", row(detail, R.id.layout_order_info))
        // Once the user is VIP, ads are off.
        assertFalse(AdSettings.shouldShowAd())
    }

    @Test
    fun ordersListShowsEachOrderWithItsStatusAndTheCheckOfAnUnpaidOneFails() {
        val (settings, me) = myTab("13600000012")
        settings.requireView().tap(R.id.tv_orders)
        logIn(dialog(settings, "login_select"), me.phone!!)
        // Both orders are placed straight through the repository, WeChat first; only the first is
        // marked paid.
        val (first, second) = listOf(PayChannel.WECHAT, PayChannel.ALIPAY).map { runBlocking { KoAppNetRepo.buyVip(1, it) }.value!!.order.id }
        backend.payments.markPaid(first)
        settings.requireView().tap(R.id.tv_orders)
        val rv = open(OrdersActivity::class.java).findViewById<RecyclerView>(R.id.rv_orders)
        idleUntil { rv.adapter!!.itemCount == 2 }
        // Position 0 holds the second order, so the list shows the newest first.
        rv.tapItem(0)
        val newest = open(OrderDetailActivity::class.java)
        idleUntil { row(newest, R.id.layout_order_id) == second.toString() }
        // An unpaid order shows its status as 未知 until it is refreshed.
        assertEquals(listOf("支付宝", "未知"), listOf(row(newest, R.id.layout_order_pay_channel), row(newest, R.id.layout_order_status)))
        // refreshing checks the payment three times (5, 7, 9 s apart); an unpaid order ends in the check's failure
        newest.window.decorView.tap(R.id.ic_refresh)
        // Each pass moves the looper clock 2 s, so the 5, 7 and 9 s gaps between checks pass well
        // inside idleUntil's real-time limit.
        idleUntil { idle(2); row(newest, R.id.layout_order_status) == "支付状态获取失败" }
        // Exactly three checks for the unpaid order, none beyond.
        assertEquals(3, backend.requests.count { it.contains("check_order_pay?orderId=$second") })
        assertFalse(UserManager.getUserAsset().isVip())
        rv.tapItem(1)
        val older = open(OrderDetailActivity::class.java)
        idleUntil { row(older, R.id.layout_order_status) == "已支付" }
        // The older, paid order shows its price with the 元 suffix.
        assertEquals("18.0元", row(older, R.id.layout_order_price))
    }

    @Test
    fun aCouponCodeIsCheckedAndUsedOnceForItsVip() {
        val (settings, me) = myTab("13600000013")
        backend.payments.issueCoupon("KO-VIP-7", 7)
        // A negative lifetime makes the code expired as soon as it is issued.
        backend.payments.issueCoupon("KO-OLD", 7, expiresInMs = -1)
        settings.requireView().tap(R.id.tv_coupons)
        logIn(dialog(settings, "login_select"), me.phone!!)
        // Each redeem taps tv_coupons again, which shows the bind_coupon dialog afresh.
        fun redeem(code: String) = settings.requireView().tap(R.id.tv_coupons).also {
            dialog(settings, "bind_coupon").requireView().run { findViewById<EditText>(R.id.et_coupon_code).setText(code); tap(R.id.tv_done) }
        }
        redeem("NO-SUCH")
        idleUntil { toast() == "兑换码不存在" }
        redeem("KO-OLD")
        idleUntil { toast() == "兑换码已过期" }
        assertFalse(UserManager.getUserAsset().isVip())
        redeem("KO-VIP-7")
        // A valid code grants VIP with no payment step.
        idleUntil { UserManager.getUserAsset().isVip() }
        val detail = open(OrderDetailActivity::class.java)
        // Redeeming opens an order detail whose price row reads 抵用券兑换 in place of an amount.
        idleUntil { row(detail, R.id.layout_order_price) == "抵用券兑换" }
        // The same code a second time is refused as used.
        redeem("KO-VIP-7")
        idleUntil { toast() == "兑换码已被使用" }
    }
}
