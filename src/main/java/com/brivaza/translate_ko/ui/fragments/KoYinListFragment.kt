/*
 * Hosts a two-page ViewPager of KoYinInnerFragment pages under a MagicIndicator tab bar, syncing
 * the two both ways. The tab bar's click listener sets the pager's current item, and a page-change
 * listener passes every scroll, selection and scroll-state event back to the indicator. The pager,
 * its adapter, the tab labels and the navigator are all wired in onViewsReady, once the layout has
 * been inflated.
 */
package com.brivaza.translate_ko.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.adapters.CategoryNavigatorAdapter as KoYinTitleAdapter
import com.brivaza.translate_ko.ui.adapters.IndicatorClickListener
import com.cytavel.kace.u5d0_2
import com.cytavel.kace.u5d3
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class KoYinListFragment : BaseFragment(), u5d0_2 by u5d3() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_koyin_list, container, false)
    }

    override fun onViewsReady() {
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate the other
        // page.
        requireViewByIdCached(this, R.id.pager, ViewPager::class.java).offscreenPageLimit = 2
        // With this behavior, only the visible page's fragment is moved to RESUMED, while the
        // other page stops at STARTED.
        val adapter = KoYinListAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        requireViewByIdCached(this, R.id.pager, ViewPager::class.java).adapter = adapter

        val indicatorAdapter = KoYinTitleAdapter().apply {
            // The labels line up with the pages by index, so the first tab opens page 0, which has
            // yin type 1.
            catList = listOf("元音", "辅音")
            mListener = object : IndicatorClickListener {
                override fun onIndicatorClick(index: Int, view: View) {
                    requireViewByIdCached(this@KoYinListFragment, R.id.pager, ViewPager::class.java).currentItem = index
                }
            }
        }

        val indicator = requireViewByIdCached(this, R.id.view_pager_indicator, MagicIndicator::class.java)
        // Adjust mode spreads the tabs across the navigator's width, and the pivot sets where in
        // the bar the selected tab is kept while scrolling.
        val navigatorAdapter = CommonNavigator(requireContext()).apply {
            scrollPivotX = 0.65f
            rightPadding = 10
            leftPadding = 10
            isAdjustMode = true
            setAdapter(indicatorAdapter)
        }
        indicator.navigator = navigatorAdapter
        // This is the same MagicIndicator view as indicator, and it receives the forwarded pager
        // events.
        val pagerIndicator = requireViewByIdCached(this, R.id.view_pager_indicator, MagicIndicator::class.java)
        // Forward the pager's scroll events to the indicator
        requireViewByIdCached(this, R.id.pager, ViewPager::class.java)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Passing the fractional offset lets the indicator follow a drag between tabs
                    // instead of jumping when the page changes.
                    pagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    pagerIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    pagerIndicator.onPageScrollStateChanged(state)
                }
            })
    }
}
