/*
 * Shows one group of Korean sound entries as a four-column grid, plus a feed ad. The group is
 * chosen by an int argument stored under getYinTypeKey(). setupViews reads that type and wires the
 * adapter and grid. It then subscribes to the list view model and asks it to refresh for that
 * type. Tapping an entry opens the detail screen with the entry's id.
 */
package com.brivaza.translate_ko.ui.fragments

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brivaza.translate_ko.R
import app.ads.AdBannerLoader
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.repos.spell.KoYin
import com.brivaza.translate_ko.ui.activites.KoYinDetailActivity
import com.brivaza.translate_ko.ui.adapters.KoYinInnerAdapter as KoYinAdapter
import com.drarorix.base.utils.dpToPxInt
import com.drarorix.base.utils.startActivityWithConfig
import common.util.CommonUtils
import com.brivaza.translate_ko.vms.KoYinInnerFragmentVM
import kotlinx.android.synthetic.main.fm_ko_yin_inner.*
import ui.base.BaseFragment

class KoYinInnerFragment : BaseFragment(R.layout.fm_ko_yin_inner) {

    private val yinViewModel: KoYinInnerFragmentVM by viewModels()


    override fun setupViews() {
        // A missing Bundle or a missing key both give -1. In that case setupViews returns before
        // the list, the observers and the ad are set up.
        val yinType = arguments?.getInt(getYinTypeKey(),-1) ?: -1
        if (yinType == -1){
            return
        }


        /*
        recycleview
         */
        val koyinAdapter = KoYinAdapter()
        // Only the entry's id is passed to the detail screen, under the key that screen provides.
        koyinAdapter.onYinClick = { _: Int, koYin: KoYin ->

            requireContext().startActivityWithConfig(KoYinDetailActivity::class.java) {
                it.putExtra(KoYinDetailActivity.getIntentExtraKey(), koYin.id)
            }
        }

        rv_kon_in_inner.run {
            adapter = koyinAdapter

            layoutManager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = SpanSizeLookup(koyinAdapter)
            }
        }


        //set observers


        yinViewModel.yins.observe(viewLifecycleOwner, ListObserver(koyinAdapter))

        //load data
        yinViewModel.refresh(yinType)



        //load ad
        adViewModel.adState.observe(viewLifecycleOwner) {
            showAdInContainer(it)
        }
        // Unlike the full-width ad on the image screen, 14dp is subtracted from the screen width
        // before it is converted to dp.
        val adWidth = CommonUtils.px2dp(CommonUtils.screenWidth(requireContext()) - dpToPxInt(14)).toFloat()
        adViewModel.loadFeedAd(requireActivity(), "YOUR_CSJ_AD_SLOT_ID", adWidth)

    }

    private fun showAdInContainer(adLoader: AdBannerLoader) {
        val adcontainer = fm_ad_container as ViewGroup
        adLoader.showIn(adcontainer)
    }


    /**
     * Each emission replaces the adapter's whole list and redraws every item. There is no diffing,
     * so scroll state is kept but animations are not.
     */
    class ListObserver(private val adapter: KoYinAdapter) : Observer<List<KoYin>> {
        override fun onChanged(t: List<KoYin>) {
            adapter.yins = t
            adapter.notifyDataSetChanged()
        }
    }


    // Items of view type 1 take one cell, all others span the full row
    class SpanSizeLookup(private val adapter: KoYinAdapter) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Four spans make up a row. Type-1 items take 1 span each, so four fit side by side, and
         * any other type takes all 4 spans.
         */
        override fun getSpanSize(position:Int): Int {
            return if (adapter.getItemViewType(position) != 1){
                4
            }else{
                1
            }
        }

    }

    private val adViewModel: CSJFeedVm by viewModels()

    companion object {

        // Callers must put the type under this same key, or setupViews exits early.
        fun getYinTypeKey():String {
            return "KEY_YIN_TYPE"
        }

    }
}
