/*
 * On the purchase screen, shows the loading indicator while the emitted LoadState reports loading
 * and hides it for every other state.
 */
package app.pay.ui

import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import com.drarorix.base.viewmodels.LoadState
import androidx.lifecycle.Observer

class LoadingStateObserver<T>(val activity: BuyCurrencyVipActivity) : Observer<T> {
    override fun onChanged(o: T) {
        when ((o as LoadState).loading()) {
            true -> activity.showLoading(null, false)
            else -> activity.hideLoading()
        }
    }
}
