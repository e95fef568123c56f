/*
 * On the order detail screen, shows the loading indicator while the emitted LoadState reports
 * loading and hides it for any other state.
 */
package app.pay.ui

import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.drarorix.base.viewmodels.LoadState
import androidx.lifecycle.Observer

class OrderLoadingObserver<T>(val activity: OrderDetailActivity) : Observer<T> {
    override fun onChanged(o: T) {
        when ((o as LoadState).loading()) {
            true -> activity.showLoading(null, false)
            else -> activity.hideLoading()
        }
    }
}
