package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.drarorix.base.common.Rest
import app.lifecycle.s

class PayResultObserver<T>(val activity: OrderDetailActivity) : s<T> {
    override fun a(o: T) {
        (o as Rest<PrePayOrder>?)?.let { rest ->
            if (!rest.isSuccess) Toast.makeText(activity, rest.msg, Toast.LENGTH_SHORT).show()
            else activity.run {
                // Unlike PrePayOrderObserver, this goes through resultLauncher and does not
                // finish. A null value is skipped, and success requires a value.
                resultLauncher.a(
                    OrderDetailActivity.launcher.createIntent(
                        this, rest.value!!.order.id, true
                    ), null
                )
            }
        }
    }
}
