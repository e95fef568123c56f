/*
 * Non-null accessors for the order-detail screen: confirm button, refresh icon, progress bar,
 * property container and several order row layouts, on Activity and Fragment receivers. Each
 * public getter casts its receiver to u5d0 and calls a private inline getter. That getter fetches
 * the view through findViewByIdCached with the receiver, the resource id and the expected class,
 * then applies !!. The Activity and Fragment sets mirror each other name for name and differ only
 * in receiver type.
 */
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

// Views are looked up through the owner's view cache
private inline val u5d0.btn_order_confirm: TextView
    get() = findViewByIdCached(this, R.id.btn_order_confirm, TextView::class.java)!!

/**
 * Passes AppCompatImageView as the expected class, a narrower type than the ImageView requested
 * for top_back below.
 */
private inline val u5d0.ic_refresh: AppCompatImageView
    get() = findViewByIdCached(this, R.id.ic_refresh, AppCompatImageView::class.java)!!

/**
 * The order row layouts are requested only as View, the widest type in this file. A null from the
 * lookup still fails with NullPointerException at !!.
 */
private inline val u5d0.layout_order_id: View
    get() = findViewByIdCached(this, R.id.layout_order_id, View::class.java)!!

private inline val u5d0.layout_order_info: View
    get() = findViewByIdCached(this, R.id.layout_order_info, View::class.java)!!

private inline val u5d0.layout_order_open_id: View
    get() = findViewByIdCached(this, R.id.layout_order_open_id, View::class.java)!!

private inline val u5d0.layout_order_pay_channel: View
    get() = findViewByIdCached(this, R.id.layout_order_pay_channel, View::class.java)!!

private inline val u5d0.layout_order_price: View
    get() = findViewByIdCached(this, R.id.layout_order_price, View::class.java)!!

private inline val u5d0.layout_order_status: View
    get() = findViewByIdCached(this, R.id.layout_order_status, View::class.java)!!

private inline val u5d0.layout_order_time: View
    get() = findViewByIdCached(this, R.id.layout_order_time, View::class.java)!!

private inline val u5d0.ll_prop_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_prop_container, LinearLayout::class.java)!!

/**
 * Like every getter here it is non-null, so reading it when the lookup returns null throws rather
 * than yielding null.
 */
private inline val u5d0.pb_load_state: ProgressBar
    get() = findViewByIdCached(this, R.id.pb_load_state, ProgressBar::class.java)!!

private inline val u5d0.top_back: ImageView
    get() = findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

/**
 * The cast throws ClassCastException if this Activity is not a u5d0. No fallback lookup is tried.
 */
public val Activity.btn_order_confirm: TextView
    get() = (this as u5d0).btn_order_confirm

public val Activity.ic_refresh: AppCompatImageView
    get() = (this as u5d0).ic_refresh

public val Activity.layout_order_id: View
    get() = (this as u5d0).layout_order_id

public val Activity.layout_order_info: View
    get() = (this as u5d0).layout_order_info

public val Activity.layout_order_open_id: View
    get() = (this as u5d0).layout_order_open_id

public val Activity.layout_order_pay_channel: View
    get() = (this as u5d0).layout_order_pay_channel

public val Activity.layout_order_price: View
    get() = (this as u5d0).layout_order_price

public val Activity.layout_order_status: View
    get() = (this as u5d0).layout_order_status

public val Activity.layout_order_time: View
    get() = (this as u5d0).layout_order_time

public val Activity.ll_prop_container: LinearLayout
    get() = (this as u5d0).ll_prop_container

public val Activity.pb_load_state: ProgressBar
    get() = (this as u5d0).pb_load_state

public val Activity.top_back: ImageView
    get() = (this as u5d0).top_back

/**
 * The Fragment is cast directly to u5d0, not through its host activity, so this succeeds only for
 * Fragment instances that are themselves u5d0.
 */
public val Fragment.btn_order_confirm: TextView
    get() = (this as u5d0).btn_order_confirm

public val Fragment.ic_refresh: AppCompatImageView
    get() = (this as u5d0).ic_refresh

public val Fragment.layout_order_id: View
    get() = (this as u5d0).layout_order_id

public val Fragment.layout_order_info: View
    get() = (this as u5d0).layout_order_info

public val Fragment.layout_order_open_id: View
    get() = (this as u5d0).layout_order_open_id

public val Fragment.layout_order_pay_channel: View
    get() = (this as u5d0).layout_order_pay_channel

public val Fragment.layout_order_price: View
    get() = (this as u5d0).layout_order_price

public val Fragment.layout_order_status: View
    get() = (this as u5d0).layout_order_status

public val Fragment.layout_order_time: View
    get() = (this as u5d0).layout_order_time

public val Fragment.ll_prop_container: LinearLayout
    get() = (this as u5d0).ll_prop_container

public val Fragment.pb_load_state: ProgressBar
    get() = (this as u5d0).pb_load_state

/**
 * Shares its name with the nullable View.top_back in the login view package. Which one a call site
 * gets depends on its receiver type and imports.
 */
public val Fragment.top_back: ImageView
    get() = (this as u5d0).top_back
