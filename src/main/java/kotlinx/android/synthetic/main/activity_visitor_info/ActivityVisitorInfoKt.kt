/*
 * Follows the user-info accessors but covers three widgets, with btn_login in place of the logout
 * and delete controls. Each getter calls u5d0's findViewByIdCached with the id and the expected
 * class and then applies !!, so a lookup that yields null throws NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_visitor_info

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.top_back: ImageView
  get() = findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

private val u5d0.ll_info_container: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_info_container, LinearLayout::class.java)!!

private val u5d0.btn_login: Button
  get() = findViewByIdCached(this, R.id.btn_login, Button::class.java)!!

/**
 * Casting to u5d0 makes this throw ClassCastException on any Activity that is not a u5d0, and the
 * Fragment getters below have the same requirement.
 */
val Activity.top_back: ImageView
  get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

val Activity.ll_info_container: LinearLayout
  get() = (this as u5d0).findViewByIdCached(this, R.id.ll_info_container, LinearLayout::class.java)!!

val Activity.btn_login: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_login, Button::class.java)!!

val Fragment.top_back: ImageView
  get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

val Fragment.ll_info_container: LinearLayout
  get() = (this as u5d0).findViewByIdCached(this, R.id.ll_info_container, LinearLayout::class.java)!!

val Fragment.btn_login: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_login, Button::class.java)!!
