/*
 * Feeds a MagicIndicator CommonNavigator with one colour-transition title per category string and
 * a single line indicator under the titles. Assigning catList refreshes the navigator, getCount
 * sizes it from that list, and each title's click is forwarded with its index to the optional
 * mListener.
 */
package com.brivaza.translate_ko.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.brivaza.translate_ko.R
import com.brivaza.base.utils.getResColor
import com.drarorix.base.utils.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as IndicatorTitleView

class CategoryNavigatorAdapter : CommonNavigatorAdapter() {
    /**
     * Reassigning catList is the only thing here that tells the navigator to rebuild its titles.
     */
    var catList: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var mListener: IndicatorClickListener? = null

    override fun getCount(): Int {
        return catList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return IndicatorTitleView(context).apply {
            setText(catList[index])
            textSize = 16f
            normalColor = Color.parseColor("#7f7f7f")
            selectedColor = getResColor(R.color.colorPrimary)
            // The index is captured for each title, so a click reports that title's position. With
            // no listener set, the click is ignored.
            setOnClickListener { v ->
                mListener?.onIndicatorClick(index, v)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed lineWidth of 30dp rather than matching the
            // title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = dpToPx(3f)
            lineWidth = dpToPx(30f)
            roundRadius = dpToPx(3f)
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(getResColor(R.color.colorPrimary))
        }
    }
}
