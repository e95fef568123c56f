/*
 * Offers typed access from Activity and Fragment receivers to the exit dialog's two text buttons,
 * title, message and a LinearLayout container. Public getters cast the receiver to u5d0, call its
 * findViewByIdCached with the receiver, the ID and the expected class, then apply !!. The private
 * u5d0 getters make the same call without a cast.
 */
package kotlinx.android.synthetic.main.dialog_exit_app

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.button_middle: TextView
  get() = findViewByIdCached(this, R.id.button_middle, TextView::class.java)!! 

private val u5d0.button_right: TextView
  get() = findViewByIdCached(this, R.id.button_right, TextView::class.java)!! 

/**
 * The container is the only entry typed as LinearLayout rather than TextView, and the class
 * argument passed matches that type.
 */
private val u5d0.fm_ad_container: LinearLayout
  get() = findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)!! 

private val u5d0.tv_buy_vip_title: TextView
  get() = findViewByIdCached(this, R.id.tv_buy_vip_title, TextView::class.java)!! 

private val u5d0.tv_message: TextView
  get() = findViewByIdCached(this, R.id.tv_message, TextView::class.java)!! 

/**
 * A receiver that is not a u5d0 fails at the cast with ClassCastException before any lookup; a
 * null lookup result fails at !! with NullPointerException.
 */
public val Activity.button_middle: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_middle, TextView::class.java)!! 

public val Activity.button_right: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_right, TextView::class.java)!! 

public val Activity.fm_ad_container: LinearLayout
  get() = (this as u5d0).findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)!! 

public val Activity.tv_buy_vip_title: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_buy_vip_title, TextView::class.java)!! 

public val Activity.tv_message: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_message, TextView::class.java)!! 

/**
 * Fragment getters mirror the Activity ones, passing the cast Fragment as both the call target and
 * the first argument.
 */
public val Fragment.button_middle: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_middle, TextView::class.java)!! 

public val Fragment.button_right: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_right, TextView::class.java)!! 

public val Fragment.fm_ad_container: LinearLayout
  get() = (this as u5d0).findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)!! 

public val Fragment.tv_buy_vip_title: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_buy_vip_title, TextView::class.java)!! 

public val Fragment.tv_message: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_message, TextView::class.java)!!
