/*
 * Starts an asynchronous refresh of the user's stored benefits when an emitted order is paid. This
 * happens only if the observer was built with refreshOnPaid true.
 */
package app.pay.ui

import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.repos.sso.UserManager
import androidx.lifecycle.Observer

class PaidOrderObserver<T>(val refreshOnPaid: Boolean) : Observer<T> {
    override fun onChanged(o: T) {
        //尽快刷新用户权益到本地，若订单支付成功
        if ((o as Orders).isPaied && refreshOnPaid)
            UserManager.refreshAsync()
    }
}
