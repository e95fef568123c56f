/*
 * Writes the observed asset's short VIP summary into the VIP label. The value must be a UserAsset
 * or the cast throws.
 */
package app.ui.binding

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.config.ViewIds
import com.brivaza.translate_ko.repos.sso.model.UserAsset

class VipInfoObserver<T>(private val container: ViewGroup) : Observer<T> {

    override fun onChanged(t: T) {
        val userAsset = t as UserAsset
        container.findViewById<TextView>(ViewIds.tv_user_vip).text = userAsset.simpleVipInfo()
    }

}
