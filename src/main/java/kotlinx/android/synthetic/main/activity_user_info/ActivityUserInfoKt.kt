/*
 * Exposes four widgets of one layout as typed properties on Activity, Fragment and u5d0 receivers.
 * Each getter resolves its widget through u5d0's findViewByIdCached, passing the widget id and the
 * expected class. The Activity and Fragment getters cast their receiver to u5d0 first, so they
 * work only on objects that are u5d0 instances; on any other object the cast throws
 * ClassCastException. Every getter applies !! to the lookup result, so a null result throws
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_user_info

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The u5d0 receiver needs no cast, and it is passed both as the call target and as the owner
 * argument.
 */
private val u5d0.top_back: ImageView
  get() = findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

private val u5d0.ll_info_container: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_info_container, LinearLayout::class.java)!!

private val u5d0.btn_logout: Button
  get() = findViewByIdCached(this, R.id.btn_logout, Button::class.java)!!

private val u5d0.tv_delete_user: TextView
  get() = findViewByIdCached(this, R.id.tv_delete_user, TextView::class.java)!!

val Activity.top_back: ImageView
  get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

val Activity.ll_info_container: LinearLayout
  get() = (this as u5d0).findViewByIdCached(this, R.id.ll_info_container, LinearLayout::class.java)!!

val Activity.btn_logout: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_logout, Button::class.java)!!

val Activity.tv_delete_user: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_delete_user, TextView::class.java)!!

val Fragment.top_back: ImageView
  get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

val Fragment.ll_info_container: LinearLayout
  get() = (this as u5d0).findViewByIdCached(this, R.id.ll_info_container, LinearLayout::class.java)!!

val Fragment.btn_logout: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_logout, Button::class.java)!!

val Fragment.tv_delete_user: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.tv_delete_user, TextView::class.java)!!
