/*
 * Shows or hides the purchase screen's VIP section from each emitted UserAsset. Only a VIP user
 * gets the container shown and its text filled from vipInfo(). For others the container is
 * removed, and its stale text stays hidden.
 */
package app.pay.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import androidx.lifecycle.Observer
import app.config.ViewIds

class UserAssetVipObserver<T>(val activity: BuyCurrencyVipActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val userInfo = o as UserAsset
        if (userInfo.isVip()) {
            activity.findViewById<LinearLayout>(ViewIds.ll_vip_user_container).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_user_info).text = userInfo.vipInfo()
        } else {
            activity.findViewById<LinearLayout>(ViewIds.ll_vip_user_container).visibility = View.GONE
        }
    }
}
