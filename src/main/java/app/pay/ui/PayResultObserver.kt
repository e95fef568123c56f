/*
 * On the order detail screen, handles a pre-pay result. A null emission is skipped. A failure
 * shows its message as a toast. A success opens a new order detail screen for the returned order
 * id through the activity's result launcher.
 */
package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.drarorix.base.common.Rest
import androidx.lifecycle.Observer

class PayResultObserver<T>(val activity: OrderDetailActivity) : Observer<T> {
    override fun onChanged(o: T) {
        (o as Rest<PrePayOrder>?)?.let { rest ->
            if (!rest.isSuccess()) Toast.makeText(activity, rest.msg, Toast.LENGTH_SHORT).show()
            else activity.run {
                // Unlike PrePayOrderObserver, this keeps the current screen open and waits for a
                // result. The `!!` throws if a success carries no value.
                resultLauncher.launch(
                    OrderDetailActivity.launcher.createIntent(
                        this, rest.value!!.order.id, true
                    ), null
                )
            }
        }
    }
}
