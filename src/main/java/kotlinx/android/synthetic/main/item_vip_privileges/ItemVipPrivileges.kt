/*
 * Lets an Activity or Fragment reach the VIP privilege row's icon, title and info views. Each
 * public property casts the receiver to u5d0 and reads a private getter that hands this, the id
 * and the expected class to findViewByIdCached, then applies !!.
 */
package kotlinx.android.synthetic.main.item_vip_privileges

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

// Cached lookups shared by the Activity and Fragment accessors below
private inline val u5d0.iv_vip_privilege: ImageView
  get() = findViewByIdCached(this, R.id.iv_vip_privilege, ImageView::class.java)!!

private inline val u5d0.tv_vip_privilege_info: TextView
  get() = findViewByIdCached(this, R.id.tv_vip_privilege_info, TextView::class.java)!!

private inline val u5d0.tv_vip_privilege_title: TextView
  get() = findViewByIdCached(this, R.id.tv_vip_privilege_title, TextView::class.java)!!

/**
 * Throws ClassCastException if the Activity is not a u5d0, or NullPointerException if the lookup
 * yields null.
 */
val Activity.tv_vip_privilege_info: TextView
  get() = (this as u5d0).tv_vip_privilege_info

val Activity.tv_vip_privilege_title: TextView
  get() = (this as u5d0).tv_vip_privilege_title

val Activity.iv_vip_privilege: ImageView
  get() = (this as u5d0).iv_vip_privilege

val Fragment.tv_vip_privilege_info: TextView
  get() = (this as u5d0).tv_vip_privilege_info

val Fragment.tv_vip_privilege_title: TextView
  get() = (this as u5d0).tv_vip_privilege_title

val Fragment.iv_vip_privilege: ImageView
  get() = (this as u5d0).iv_vip_privilege
