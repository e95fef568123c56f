/*
 * Shows the VIP float container in the speech tab for non-VIP users and hides it for VIP users.
 * The fragment must have a view when a value arrives.
 */
package app.ui.pages

import android.view.View
import androidx.lifecycle.Observer
import app.config.ViewIds
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.fragments.TabSpeechFragment

class VipFloatObserver<T>(private val target: TabSpeechFragment) : Observer<T> {

    override fun onChanged(t: T) {

        val asset = t as UserAsset
        target.view!!.findViewById<View>(ViewIds.container_vip_float).apply {
            visibility = if (asset.isVip()) View.GONE else View.VISIBLE
        }

    }
}
