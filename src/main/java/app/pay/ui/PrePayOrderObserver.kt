/*
 * Reacts to the purchase screen's pre-pay result. A null emission is ignored. A failure shows its
 * message. A success starts the order detail screen for the new order id and then closes the
 * purchase screen.
 */
package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.drarorix.base.common.Rest
import androidx.lifecycle.Observer

class PrePayOrderObserver<T>(val activity: BuyCurrencyVipActivity) : Observer<T> {
    override fun onChanged(o: T) {
        (o as Rest<PrePayOrder>?)?.let { rest ->
            if (!rest.isSuccess()) Toast.makeText(activity, rest.msg, Toast.LENGTH_SHORT).show()
            else activity.run {
                // The detail screen is started before finish(), so the purchase screen is replaced
                // rather than kept in the back stack. The `!!` throws if a success carries no
                // value.
                startActivity(
                    OrderDetailActivity.launcher.createIntent(
                        this, rest.value!!.order.id, true
                    )
                )
                finish()
            }
        }
    }
}
