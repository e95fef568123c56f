/*
 * Feeds a MagicIndicator common navigator. It supplies one tab title for each string in items and
 * a line indicator under the selected tab, both tinted with the app's primary color. Title taps go
 * to an optional OnTabClickListener along with the tab index and the tapped view.
 */
package ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.brivaza.translate_ko.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class IndicatorAdapter : CommonNavigatorAdapter() {

    var listener: OnTabClickListener? = null
    /**
     * Changing items does not refresh the navigator by itself; the count and titles are read only
     * when the navigator asks for them.
     */
    var items: List<String> = emptyList()

    override fun getCount(): Int {
        return items.size
    }

    /**
     * One title per item; a tap goes to the listener with the title's position.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = items[index]
            textSize = 16f
            // Unselected titles use a fixed grey, and ColorTransitionPagerTitleView blends between
            // normalColor and selectedColor as the pages scroll.
            normalColor = Color.parseColor("#7f7f7f")
            selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
            setOnClickListener { v -> dispatchClick(this@IndicatorAdapter, index, v) }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_WRAP_CONTENT sizes the line to the title text's width rather than to the whole
            // tab.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            setColors(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    companion object {
        /**
         * With no listener set, a tap is dropped.
         */
        private fun dispatchClick(adapter: IndicatorAdapter, position: Int, view: View) {
            adapter.listener?.onItemClick(position, view)
        }
    }

}
