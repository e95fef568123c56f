/*
 * Exposes three widgets of the daily-list layout as typed properties on Activity, Fragment and
 * u5d0 receivers. Every getter goes through u5d0's findViewByIdCached, passing the receiver both
 * as target and as first argument. The Activity and Fragment forms cast to u5d0, so they only work
 * on subclasses that implement it.
 */
package kotlinx.android.synthetic.main.activity_daily_list

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Throws ClassCastException if the activity is not a u5d0, and NullPointerException from !! when
 * the lookup yields null.
 */
public inline val Activity.top_back: TextView
    get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

public inline val Activity.vp_daily_titles: ViewPager
    get() = (this as u5d0).findViewByIdCached(this, R.id.vp_daily_titles, ViewPager::class.java)!!

public inline val Activity.indicator_daily_titles: MagicIndicator
    get() = (this as u5d0).findViewByIdCached(this, R.id.indicator_daily_titles, MagicIndicator::class.java)!!

/**
 * The Fragment itself, not its host activity, must implement u5d0 for this cast to pass.
 */
public inline val Fragment.top_back: TextView
    get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

public inline val Fragment.vp_daily_titles: ViewPager
    get() = (this as u5d0).findViewByIdCached(this, R.id.vp_daily_titles, ViewPager::class.java)!!

public inline val Fragment.indicator_daily_titles: MagicIndicator
    get() = (this as u5d0).findViewByIdCached(this, R.id.indicator_daily_titles, MagicIndicator::class.java)!!

/**
 * The private forms need no cast because the receiver already has the u5d0 type. They are visible
 * only inside this file.
 */
private inline val u5d0.top_back: TextView
    get() = this.findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

private inline val u5d0.vp_daily_titles: ViewPager
    get() = this.findViewByIdCached(this, R.id.vp_daily_titles, ViewPager::class.java)!!

private inline val u5d0.indicator_daily_titles: MagicIndicator
    get() = this.findViewByIdCached(this, R.id.indicator_daily_titles, MagicIndicator::class.java)!!
