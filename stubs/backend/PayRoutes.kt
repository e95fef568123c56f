// Stand-in for the backend's VIP shop (translate.example `/vip_card/*`, `/order/*`, `/coupons/*`) and for the
// payment providers behind it (WeChat Pay's prepay order, Alipay's H5 cashier page). VIP cards, orders (per
// user) and coupon codes are kept in memory. An order is created unpaid and stays so: nothing here pays it.
// Only `markPaid(orderId)`, called by a test as the provider's payment notification would be, pays an order
// and extends its user's VIP. Coupon codes are issued with `issueCoupon` and checked (unknown, used, expired).
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class VipCard(val id: Long, val title: String, val subTitle: String, val cost: Double, val validDay: Int, val info: String)

class Order(val id: Long, val userId: Long, val costType: Int, val costValue: Double, val goodInfo: String,
            val orderTime: String, val payChannel: Int?, val validDay: Int) {
    var status = 0          // 0 waiting, 1 paid, 2 cancelled, 3 failed (the app's Orders.status)
    var payTime: String? = null
    var openOrderId: String? = null
}

class Coupon(val code: String, val validDay: Int, val expireAt: Long) { var usedBy: Long? = null }

/** What the pay routes keep: the cards on sale, every order, the coupon codes issued. */
class PayStore(private val accounts: AccountStore) {
    val cards = mutableListOf(
        VipCard(1, "月度会员", "30天畅享全部特权", 18.0, 30, "月卡"),
        VipCard(2, "年度会员", "365天畅享全部特权", 98.0, 365, "年卡"),
    )
    val orders = ConcurrentHashMap<Long, Order>()
    val coupons = ConcurrentHashMap<String, Coupon>()
    val nextId = AtomicLong(202600001)

    /** What the provider's notification does on a real payment: the order is paid, its days are added to the VIP. */
    fun markPaid(orderId: Long, openOrderId: String = "wx" + orderId) {
        val o = orders.getValue(orderId)
        check(o.status == 0) { "order $orderId is not waiting" }
        o.status = 1
        o.payTime = now()
        o.openOrderId = openOrderId
        grantVip(accounts.users.getValue(o.userId), o.validDay)
    }

    fun issueCoupon(code: String, validDay: Int, expiresInMs: Long = 86_400_000L): Coupon =
        Coupon(code, validDay, System.currentTimeMillis() + expiresInMs).also { coupons[code] = it }

    fun grantVip(a: Account, days: Int) {
        a.vipExpire = maxOf(a.vipExpire, System.currentTimeMillis()) + days * 86_400_000L
    }

    fun now(): String = dateFormat.format(System.currentTimeMillis())
}

private val payStores = ConcurrentHashMap<LocalBackend, PayStore>()
val LocalBackend.payments: PayStore get() = payStores.getOrPut(this) { PayStore(accounts) }

fun LocalBackend.installPay() {
    val store = payments
    val gson = Gson()

    fun json(o: Order) = mapOf("id" to o.id, "costType" to o.costType, "costValue" to o.costValue, "goodInfo" to o.goodInfo,
        "orderTime" to o.orderTime, "payTime" to o.payTime, "status" to o.status, "effect" to 0,
        "openOrderId" to o.openOrderId, "payChannel" to o.payChannel)
    /** The order [p]'s orderId names, if it is the signed-in user's. */
    fun owned(ex: HttpExchange, p: Map<String, String>, then: (Order) -> Unit) {
        val a = accounts.session(ex) ?: return forbidden(ex)
        val o = p["orderId"]?.toLongOrNull()?.let { store.orders[it] }
        if (o == null || o.userId != a.id) reply(ex, 1, "订单不存在", null) else then(o)
    }

    routes["/vip_card/vip_card_list"] = { ex, _, _ ->
        reply(ex, 0, "ok", store.cards.map {
            mapOf("id" to it.id, "title" to it.title, "subTitle" to it.subTitle, "cost" to it.cost, "costType" to 1,
                "validDay" to it.validDay, "info" to it.info)
        })
    }
    routes["/order/buy_vip"] = { ex, p, _ ->
        val a = accounts.session(ex)
        val card = store.cards.firstOrNull { it.id == p["vipId"]?.toLongOrNull() }
        val channel = p["payChannel"]?.toIntOrNull()
        when {
            a == null -> forbidden(ex)
            card == null -> reply(ex, 1, "会员卡不存在", null)
            channel != 0 && channel != 1 -> reply(ex, 1, "不支持的支付类型", null)
            else -> {
                val o = Order(store.nextId.getAndIncrement(), a.id, 1, card.cost, card.title, store.now(), channel, card.validDay)
                store.orders[o.id] = o
                val prepayId = "wx" + accounts.token(12)
                val wxInfo = mapOf("appid" to "YOUR_WX_APP_ID", "partnerid" to "1900000109", "prepayid" to prepayId,
                    "package" to "Sign=WXPay", "noncestr" to accounts.token(8),
                    "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to accounts.token(16))
                val code = if (channel == 0) prepayId else "$origin/alipay/cashier?orderId=${o.id}"
                reply(ex, 0, "ok", mapOf("order" to json(o),
                    "prepayCode" to mapOf("code" to code, "payChannel" to channel, "clientPayInfo" to if (channel == 0) gson.toJson(wxInfo) else "")))
            }
        }
    }
    routes["/order/get_order"] = { ex, p, _ -> owned(ex, p) { reply(ex, 0, "ok", json(it)) } }
    routes["/order/check_order_pay"] = { ex, p, _ -> owned(ex, p) { reply(ex, 0, "ok", json(it)) } }
    routes["/order/order_list"] = { ex, p, _ ->
        val a = accounts.session(ex)
        if (a == null) forbidden(ex) else {
            val mine = store.orders.values.filter { it.userId == a.id }.sortedByDescending { it.id }
            val size = (p["size"]?.toIntOrNull() ?: 30).coerceIn(1, 100)
            val current = (p["current"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val pages = (mine.size + size - 1) / size
            reply(ex, 0, "ok", mapOf("records" to mine.drop((current - 1) * size).take(size).map(::json),
                "current" to current, "pages" to pages, "size" to size, "total" to mine.size))
        }
    }
    routes["/coupons/force_use_coupons"] = { ex, p, _ ->
        val a = accounts.session(ex)
        val c = store.coupons[p["code"].orEmpty().trim()]
        when {
            a == null -> forbidden(ex)
            c == null -> reply(ex, 1, "兑换码不存在", null)
            c.usedBy != null -> reply(ex, 1, "兑换码已被使用", null)
            c.expireAt < System.currentTimeMillis() -> reply(ex, 1, "兑换码已过期", null)
            else -> {
                c.usedBy = a.id
                val o = Order(store.nextId.getAndIncrement(), a.id, 2, 0.0, "${c.validDay}天会员(兑换码)", store.now(), 2, c.validDay)
                o.status = 1
                o.payTime = o.orderTime
                store.orders[o.id] = o
                store.grantVip(a, c.validDay)
                reply(ex, 0, "兑换成功", mapOf("user" to asset(a), "data" to json(o)))
            }
        }
    }
    // Alipay's H5 cashier: shows the order; paying here would need the Alipay app, so the page only offers to leave.
    routes["/alipay/cashier"] = { ex, p, _ ->
        val o = p["orderId"]?.toLongOrNull()?.let { store.orders[it] }
        val html = if (o == null) "<html><body>订单不存在</body></html>"
            else "<html><body><h3>支付宝收银台</h3><p>${o.goodInfo} ￥${o.costValue}</p><p>请在支付宝客户端完成支付</p></body></html>"
        send(ex, 200, "text/html;charset=UTF-8", html.toByteArray())
    }
}
