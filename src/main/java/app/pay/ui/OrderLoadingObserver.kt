package app.pay.ui

import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.drarorix.base.viewmodels.LoadState
import app.lifecycle.s
import f.a0.t

class OrderLoadingObserver<T>(val activity: OrderDetailActivity) : s<T> {
    override fun a(o: T) {
        // Every non-loading state dismisses the dialog.
        when ((o as LoadState).loading()) {
            true -> t.H3(activity, null, false, 1, null)
            else -> activity.loadingDialog.dismiss()
        }
    }
}
