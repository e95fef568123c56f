/*
 * Looks up the fm_ko_yin_list indicator, back label and pager from a View root. Each read is a
 * fresh findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.fm_ko_yin_list.view

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brivaza.translate_ko.R
import net.lucode.hackware.magicindicator.MagicIndicator

public val View.indicator_yin_titles: MagicIndicator
  get() = findViewById<MagicIndicator>(R.id.indicator_yin_titles)

public val View.top_back: TextView
  get() = findViewById<TextView>(R.id.top_back)

public val View.vp_ko_yin: ViewPager
  get() = findViewById<ViewPager>(R.id.vp_ko_yin)
