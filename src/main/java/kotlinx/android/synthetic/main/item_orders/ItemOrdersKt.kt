/*
 * Exposes the six order-item text views as TextView? extension properties on u5d0, Activity and
 * Fragment. Each getter hands its R.id and TextView::class.java to u5d0's findViewByIdCached, so
 * the class argument fixes the expected type of the result. The public getters are inline and
 * repeat the lookup at every call site, so callers that need the view several times can keep the
 * returned reference.
 */
package kotlinx.android.synthetic.main.item_orders

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * These private u5d0 getters are visible only inside this file and call findViewByIdCached with
 * this as both the receiver and the owner argument.
 */
private val u5d0.tv_good_info: TextView?
    get() = findViewByIdCached(this, R.id.tv_good_info, TextView::class.java)

private val u5d0.tv_order_status: TextView?
    get() = findViewByIdCached(this, R.id.tv_order_status, TextView::class.java)

private val u5d0.tv_order_time: TextView?
    get() = findViewByIdCached(this, R.id.tv_order_time, TextView::class.java)

private val u5d0.tv_orders_id: TextView?
    get() = findViewByIdCached(this, R.id.tv_orders_id, TextView::class.java)

private val u5d0.tv_pay_time: TextView?
    get() = findViewByIdCached(this, R.id.tv_pay_time, TextView::class.java)

private val u5d0.tv_price: TextView?
    get() = findViewByIdCached(this, R.id.tv_price, TextView::class.java)

public inline val Activity.tv_good_info: TextView?
  get() {
    // Casting the Activity to u5d0 is a precondition: any other Activity throws ClassCastException
    // here, before a lookup happens.
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_good_info, TextView::class.java)
  }

public inline val Activity.tv_order_status: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_order_status, TextView::class.java)
  }

public inline val Activity.tv_order_time: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_order_time, TextView::class.java)
  }

public inline val Activity.tv_orders_id: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_orders_id, TextView::class.java)
  }

public inline val Activity.tv_pay_time: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_pay_time, TextView::class.java)
  }

public inline val Activity.tv_price: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_price, TextView::class.java)
  }

public inline val Fragment.tv_good_info: TextView?
  get() {
    // The same cast applies to Fragments, so a Fragment that does not extend u5d0 fails here
    // instead of returning null.
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_good_info, TextView::class.java)
  }

public inline val Fragment.tv_order_status: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_order_status, TextView::class.java)
  }

public inline val Fragment.tv_order_time: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_order_time, TextView::class.java)
  }

public inline val Fragment.tv_orders_id: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_orders_id, TextView::class.java)
  }

public inline val Fragment.tv_pay_time: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_pay_time, TextView::class.java)
  }

public inline val Fragment.tv_price: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_price, TextView::class.java)
  }
