/*
 * Provides typed access from Activity and Fragment receivers to the confirm layout's three
 * text-view buttons, title and message. Each public getter casts its receiver to u5d0, calls
 * findViewByIdCached with the receiver, the resource ID and TextView::class.java, and applies !!
 * so the result is non-null.
 */
package kotlinx.android.synthetic.main.dialog_confirm

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The u5d0 receivers skip the cast and pass themselves directly; being private, they can be read
 * only from this file.
 */
private val u5d0.button_left: TextView
  get() = findViewByIdCached(this, R.id.button_left, TextView::class.java)!! 

private val u5d0.button_middle: TextView
  get() = findViewByIdCached(this, R.id.button_middle, TextView::class.java)!! 

private val u5d0.button_right: TextView
  get() = findViewByIdCached(this, R.id.button_right, TextView::class.java)!! 

private val u5d0.tv_buy_vip_title: TextView
  get() = findViewByIdCached(this, R.id.tv_buy_vip_title, TextView::class.java)!! 

private val u5d0.tv_message: TextView
  get() = findViewByIdCached(this, R.id.tv_message, TextView::class.java)!! 

/**
 * Throws ClassCastException when the Activity is not a u5d0, and NullPointerException when
 * findViewByIdCached returns null.
 */
public val Activity.button_left: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_left, TextView::class.java)!! 

public val Activity.button_middle: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_middle, TextView::class.java)!! 

public val Activity.button_right: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_right, TextView::class.java)!! 

public val Activity.tv_buy_vip_title: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_buy_vip_title, TextView::class.java)!! 

public val Activity.tv_message: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_message, TextView::class.java)!! 

/**
 * Fragment getters follow the same path: the Fragment itself is cast and is also the first
 * argument, so it must be a u5d0 as well.
 */
public val Fragment.button_left: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_left, TextView::class.java)!! 

public val Fragment.button_middle: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_middle, TextView::class.java)!! 

public val Fragment.button_right: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.button_right, TextView::class.java)!! 

public val Fragment.tv_buy_vip_title: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_buy_vip_title, TextView::class.java)!! 

public val Fragment.tv_message: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_message, TextView::class.java)!!
