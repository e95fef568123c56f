/*
 * Exposes the views of one layout as typed properties on u5d0, Activity and Fragment receivers.
 * Each property passes a fixed resource id and the expected widget class to findViewByIdCached on
 * a u5d0 instance. It then applies !!, so a null result throws NullPointerException. The Activity
 * and Fragment forms first cast the receiver to u5d0, so they work only on objects that are u5d0
 * instances.
 */
package kotlinx.android.synthetic.main.fm_tab_find

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

/**
 * Private form for a u5d0 receiver, which passes itself as the first argument along with the id
 * and the class.
 */
private inline val u5d0.fm_ad_container: LinearLayout
  get() = findViewByIdCached(this, 2131296532, LinearLayout::class.java)!!

/**
 * The cast throws ClassCastException when the Activity is not a u5d0. The cast value is then both
 * the receiver and the first argument of the lookup.
 */
public inline val Activity.fm_ad_container: LinearLayout
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296532, LinearLayout::class.java)!! }

/**
 * Same lookup for a Fragment, which must itself be a u5d0 instance or the cast fails before any
 * lookup runs.
 */
public inline val Fragment.fm_ad_container: LinearLayout
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296532, LinearLayout::class.java)!! }

/**
 * Typed as TextView despite the iv_ prefix, so findViewByIdCached is asked for
 * TextView::class.java under this id.
 */
private inline val u5d0.iv_find_gushi: TextView
  get() = findViewByIdCached(this, 2131296606, TextView::class.java)!!

public inline val Activity.iv_find_gushi: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296606, TextView::class.java)!! }

public inline val Fragment.iv_find_gushi: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296606, TextView::class.java)!! }

private inline val u5d0.iv_find_yingshi: TextView
  get() = findViewByIdCached(this, 2131296607, TextView::class.java)!!

public inline val Activity.iv_find_yingshi: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296607, TextView::class.java)!! }

public inline val Fragment.iv_find_yingshi: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296607, TextView::class.java)!! }

private inline val u5d0.tv_find_map: TextView
  get() = findViewByIdCached(this, 2131297044, TextView::class.java)!!

public inline val Activity.tv_find_map: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297044, TextView::class.java)!! }

public inline val Fragment.tv_find_map: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297044, TextView::class.java)!! }

private inline val u5d0.tv_find_waihui: TextView
  get() = findViewByIdCached(this, 2131297045, TextView::class.java)!!

public inline val Activity.tv_find_waihui: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297045, TextView::class.java)!! }

public inline val Fragment.tv_find_waihui: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297045, TextView::class.java)!! }

private inline val u5d0.tv_open_daily_sentence: TextView
  get() = findViewByIdCached(this, 2131297081, TextView::class.java)!!

public inline val Activity.tv_open_daily_sentence: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297081, TextView::class.java)!! }

public inline val Fragment.tv_open_daily_sentence: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297081, TextView::class.java)!! }

private inline val u5d0.tv_open_spell: TextView
  get() = findViewByIdCached(this, 2131297082, TextView::class.java)!!

public inline val Activity.tv_open_spell: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297082, TextView::class.java)!! }

public inline val Fragment.tv_open_spell: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297082, TextView::class.java)!! }

/**
 * Like every name here, the private, Activity and Fragment getters repeat the same id, so a
 * changed id must be updated in all three.
 */
private inline val u5d0.tv_query_table: TextView
  get() = findViewByIdCached(this, 2131297093, TextView::class.java)!!

public inline val Activity.tv_query_table: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297093, TextView::class.java)!! }

public inline val Fragment.tv_query_table: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297093, TextView::class.java)!! }
