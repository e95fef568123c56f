/*
 * Shows the observed banner loader's ad in the fragment's ad container. The fragment must have a
 * view when a value arrives.
 */
package app.ui.pages

import androidx.lifecycle.Observer
import app.ads.AdBannerLoader
import app.config.ViewIds
import com.brivaza.translate_ko.ui.fragments.TabFindFragment

class AdContainerObserver<T>(private val fragment: TabFindFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val adsLoader = t as AdBannerLoader
        adsLoader.showIn(fragment.view!!.findViewById(ViewIds.fm_ad_container))
    }
}
