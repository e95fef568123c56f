/*
 * Exposes the VIP item's container and text views on Activity and Fragment receivers. Each public
 * accessor casts its receiver to u5d0 and reads a private getter, which passes the receiver, the
 * view id and the expected class to findViewByIdCached and asserts the result non-null with !!.
 * Both receiver kinds therefore go through the same lookup path.
 */
package kotlinx.android.synthetic.main.item_vip

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

// Cached lookups shared by the Activity and Fragment accessors below
private inline val u5d0.cl_vip_inner_container: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_vip_inner_container, ConstraintLayout::class.java)!!

private inline val u5d0.tv_cost_type_flag: TextView
  get() = findViewByIdCached(this, R.id.tv_cost_type_flag, TextView::class.java)!!

private inline val u5d0.tv_vip_price: TextView
  get() = findViewByIdCached(this, R.id.tv_vip_price, TextView::class.java)!!

private inline val u5d0.tv_vip_sub_tile: TextView
  get() = findViewByIdCached(this, R.id.tv_vip_sub_tile, TextView::class.java)!!

private inline val u5d0.tv_vip_title: TextView
  get() = findViewByIdCached(this, R.id.tv_vip_title, TextView::class.java)!!

/**
 * The cast throws ClassCastException when the Activity is not a u5d0, and a null lookup result
 * makes the !! in the private getter throw NullPointerException.
 */
val Activity.cl_vip_inner_container: ConstraintLayout
  get() = (this as u5d0).cl_vip_inner_container

val Activity.tv_cost_type_flag: TextView
  get() = (this as u5d0).tv_cost_type_flag

val Activity.tv_vip_price: TextView
  get() = (this as u5d0).tv_vip_price

val Activity.tv_vip_sub_tile: TextView
  get() = (this as u5d0).tv_vip_sub_tile

val Activity.tv_vip_title: TextView
  get() = (this as u5d0).tv_vip_title

/**
 * Fragments take the same cast and lookup path and fail in the same two ways.
 */
val Fragment.cl_vip_inner_container: ConstraintLayout
  get() = (this as u5d0).cl_vip_inner_container

val Fragment.tv_cost_type_flag: TextView
  get() = (this as u5d0).tv_cost_type_flag

val Fragment.tv_vip_price: TextView
  get() = (this as u5d0).tv_vip_price

val Fragment.tv_vip_sub_tile: TextView
  get() = (this as u5d0).tv_vip_sub_tile

val Fragment.tv_vip_title: TextView
  get() = (this as u5d0).tv_vip_title
