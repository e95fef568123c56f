/*
 * Gives any View the same three daily-list widgets as typed properties. Each read runs
 * findViewById over the receiver and its descendants without keeping the result.
 */
package kotlinx.android.synthetic.main.activity_daily_list.view

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brivaza.translate_ko.R
import net.lucode.hackware.magicindicator.MagicIndicator

public inline val View.top_back: TextView
    get() = this.findViewById(R.id.top_back)

public inline val View.vp_daily_titles: ViewPager
    get() = this.findViewById(R.id.vp_daily_titles)

public inline val View.indicator_daily_titles: MagicIndicator
    get() = this.findViewById(R.id.indicator_daily_titles)
