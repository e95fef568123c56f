/*
 * Sets up a two-page pager with a tab indicator titled vowels and consonants and keeps the two in
 * step. The pager adapter supplies the pages, tab clicks move the pager, and ViewPagerHelper moves
 * the indicator as pages change.
 */
package app.ui.pages

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.config.ViewIds
import ui.base.BaseFragment
import ui.adapter.IndicatorAdapter
import ui.adapter.OnTabClickListener
import com.brivaza.translate_ko.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class YinFragment : BaseFragment(R.layout.fm_ko_yin_list){

    override fun setupViews() {

        // With only two pages, a limit of 2 keeps both pages alive once created.
        view!!.findViewById<ViewPager>(ViewIds.vp_ko_yin).offscreenPageLimit = 2
        // childFragmentManager ties the pages to this fragment's lifecycle.
        val adapter = YinPagerAdapter(childFragmentManager)
        view!!.findViewById<ViewPager>(ViewIds.vp_ko_yin).adapter = adapter

        val pageNameAdapter = IndicatorAdapter().apply {
            // The titles are Chinese for vowels and consonants. Their order must match adapter
            // positions 0 and 1.
            items = listOf("元音", "辅音")
            notifyDataSetChanged()

            listener = object : OnTabClickListener {
                override fun onItemClick(index: Int, view: View) {
                    this@YinFragment.view!!.findViewById<ViewPager>(ViewIds.vp_ko_yin).currentItem =
                        index
                }

            }
        }
        val mIndicator = view!!.findViewById<MagicIndicator>(ViewIds.indicator_yin_titles)
        val commonNavigator = CommonNavigator(requireContext()).apply {
            scrollPivotX = 0.65f
            rightPadding = 10
            leftPadding = 10
            // Adjust mode spreads the two tabs evenly across the indicator's width.
            isAdjustMode = true
            this.adapter = pageNameAdapter
        }

        mIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(view!!.findViewById<MagicIndicator>(ViewIds.indicator_yin_titles),
            view!!.findViewById<ViewPager>(ViewIds.vp_ko_yin))
    }

}
