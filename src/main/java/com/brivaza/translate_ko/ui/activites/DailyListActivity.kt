/*
 * Shows the sub-titles of one daily title as swipeable pages with a matching row of tabs, and may
 * show an ad. initView reads the parent title from the intent, then wires the ViewPager and the
 * MagicIndicator tabs to each other. It then loads the sub-titles from DailyRepo in a coroutine
 * and gives the same list to both adapters. Separately, it observes the ad holder LiveData and, on
 * a random share of launches, asks InteractionAdLoader to load an ad.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.config.ViewIds
import app.ads.InteractionAdLoader
import app.ads.NativeExpressAdHolder
import ui.adapter.DailyPagerAdapter
import ui.adapter.IndicatorAdapter
import ui.adapter.OnTabClickListener
import app.daily.model.DailyTitle
import com.brivaza.translate_ko.R
import com.drarorix.base.repositories.daily.DailyRepo
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class DailyListActivity : KorActivity() {
    private val viewModel: InteractionAdLoader by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.activity_daily_list
    }

    override fun initView() {
        val title = intent.run {
            // The id falls back to 0 when the extra is absent, but the name is required: a missing
            // KEY_TITLE_NAME makes the !! throw and crashes initView.
            DailyTitle(getIntExtra("KEY_TITLE_ID", 0), getStringExtra("KEY_TITLE_NAME")!!, "")
        }
        // Keeps up to two pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        findViewById<ViewPager>(ViewIds.vp_daily_titles).offscreenPageLimit = 2
        val pagerAdapter = DailyPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(ViewIds.vp_daily_titles).adapter = pagerAdapter
        val indicatorAdapter = IndicatorAdapter().apply {
            listener = object : OnTabClickListener {
                override fun onItemClick(position: Int, view: View) {
                    // This handles tab to page. The ViewPagerHelper.bind below handles the other
                    // direction, moving the indicator when the pager scrolls.
                    findViewById<ViewPager>(ViewIds.vp_daily_titles).currentItem = position
                }
            }
        }
        findViewById<MagicIndicator>(ViewIds.indicator_daily_titles).navigator = CommonNavigator(this).apply {
            scrollPivotX = 0.65f
            rightPadding = 10
            leftPadding = 10
            adapter = indicatorAdapter
        }
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(ViewIds.indicator_daily_titles),
            findViewById<ViewPager>(ViewIds.vp_daily_titles)
        )
        findViewById<TextView>(ViewIds.tv_top_title).text = title.name
        // Clicking the top title closes this screen through onBackClick.
        findViewById<TextView>(ViewIds.tv_top_title).setOnClickListener { onBackClick(it) }

        // Both adapters start empty and are filled only after the query returns. The coroutine is
        // tied to lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val titles = DailyRepo.database().dailyDataSource().getSubTitles(title.id)
            pagerAdapter.sentences = titles
            pagerAdapter.notifyDataSetChanged()
            // Tab i and page i come from the same titles list, so a tab click always selects the
            // page with the same index.
            indicatorAdapter.items = titles.map { it.name }
            indicatorAdapter.notifyDataSetChanged()
        }
        // The observer is registered before loadAd, so a holder delivered by the load reaches
        // handleDailyChange and is shown.
        viewModel.holderLiveData.observe(this, Observer(::handleDailyChange))
        // Math.random() returns a value in [0, 1), so values above 0.4 request an ad on about 60%
        // of openings.
        if (Math.random() > 0.4) {
            viewModel.loadAd(this)
        }

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun handleDailyChange(holder: NativeExpressAdHolder) {
        holder.showAd(this)
    }

}
