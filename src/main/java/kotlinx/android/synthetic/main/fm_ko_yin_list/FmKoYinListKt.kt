/*
 * Gives Activity and Fragment receivers typed access to three views of the fm_ko_yin_list layout:
 * the MagicIndicator title strip, the back label and the ViewPager. Every public getter casts its
 * receiver to u5d0 and calls findViewByIdCached on it, with itself as owner, the id and the view
 * class. It then asserts the result is non-null with !!, so a missing view throws
 * NullPointerException. A receiver that is not a u5d0 fails the cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.fm_ko_yin_list

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0
import net.lucode.hackware.magicindicator.MagicIndicator

private val u5d0.indicator_yin_titles: MagicIndicator
  get() = findViewByIdCached(this, R.id.indicator_yin_titles, MagicIndicator::class.java)!!

public val Activity.indicator_yin_titles: MagicIndicator
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.indicator_yin_titles, MagicIndicator::class.java)!!
  }

public val Fragment.indicator_yin_titles: MagicIndicator
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.indicator_yin_titles, MagicIndicator::class.java)!!
  }

private val u5d0.top_back: TextView
  get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

/**
 * The same name and receiver types are declared in the fm_image_show package, so importing both
 * packages makes any use of top_back ambiguous.
 */
public val Activity.top_back: TextView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.top_back, TextView::class.java)!!
  }

public val Fragment.top_back: TextView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.top_back, TextView::class.java)!!
  }

private val u5d0.vp_ko_yin: ViewPager
  get() = findViewByIdCached(this, R.id.vp_ko_yin, ViewPager::class.java)!!

public val Activity.vp_ko_yin: ViewPager
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.vp_ko_yin, ViewPager::class.java)!!
  }

public val Fragment.vp_ko_yin: ViewPager
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.vp_ko_yin, ViewPager::class.java)!!
  }
