package app.pay.ui

import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.repos.sso.UserManager
import app.lifecycle.s

class PaidOrderObserver<T>(val refreshOnPaid: Boolean) : s<T> {
    override fun a(o: T) {
        //尽快刷新用户权益到本地，若订单支付成功
        if ((o as Orders).isPaied && refreshOnPaid)
            UserManager.refreshAsync()
    }
}
