/*
 * Gives Activity and Fragment code typed, non-null access to the nine views of the settings
 * layout, with one accessor per view id. Each public accessor casts its receiver to u5d0, then
 * calls its findViewByIdCached with the receiver, the view id and the expected view class, and
 * asserts the result with !!. The Activity and Fragment forms share names and ids, so both kinds
 * of screen reach the same views the same way. The private u5d0 forms repeat the lookup without
 * the cast. A receiver that is not a u5d0 fails with ClassCastException, and a lookup that yields
 * null fails with NullPointerException, both at the call site.
 */
package kotlinx.android.synthetic.main.fm_settings

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The annotation silences the compiler warning for an inline function with no lambda parameter.
 * Inlining copies the cast, the R.id constant and the lookup into every caller. The Activity is
 * both the receiver that is cast and the first argument, so the lookup is scoped to that same
 * object. The class argument names the type the caller gets back, here LinearLayout.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getFm_ad_container(): android.widget.LinearLayout =(this as u5d0).findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)!!

/**
 * This one is typed only as View, so callers that need a specific subclass must cast the result
 * themselves.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getLayout_head_title(): android.view.View =(this as u5d0).findViewByIdCached(this, R.id.layout_head_title, View::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getLayout_recommend_container(): android.view.View =(this as u5d0).findViewByIdCached(this, R.id.layout_recommend_container, View::class.java)!!

/**
 * The class argument and the declared return type name the same type, LinearLayout, and must be
 * changed together.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getLayout_settings_container(): android.widget.LinearLayout =(this as u5d0).findViewByIdCached(this, R.id.layout_settings_container, LinearLayout::class.java)!!

/**
 * The four TextView accessors differ only in id. Each returns the result of a fresh call and keeps
 * no reference in this file.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_coupons(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_coupons, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_my_favorate(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_my_favorate, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_orders(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_orders, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_trans_history(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_trans_history, TextView::class.java)!!

/**
 * This is the last Activity accessor, a plain View found under v_settings_item_line.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getV_settings_item_line(): android.view.View =(this as u5d0).findViewByIdCached(this, R.id.v_settings_item_line, View::class.java)!!

/**
 * This is the Fragment form of the accessor above. The Fragment subclass itself must be a u5d0, or
 * the cast throws ClassCastException before any lookup; a null result throws NullPointerException
 * at !!.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getFm_ad_container(): android.widget.LinearLayout =(this as u5d0).findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getLayout_head_title(): android.view.View =(this as u5d0).findViewByIdCached(this, R.id.layout_head_title, View::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getLayout_recommend_container(): android.view.View =(this as u5d0).findViewByIdCached(this, R.id.layout_recommend_container, View::class.java)!!

/**
 * As in the Activity form, this returns a LinearLayout for layout_settings_container.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getLayout_settings_container(): android.widget.LinearLayout =(this as u5d0).findViewByIdCached(this, R.id.layout_settings_container, LinearLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_coupons(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_coupons, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_my_favorate(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_my_favorate, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_orders(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_orders, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_trans_history(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_trans_history, TextView::class.java)!!

/**
 * This is the last Fragment accessor, with the same cast and non-null rules as the others.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getV_settings_item_line(): android.view.View =(this as u5d0).findViewByIdCached(this, R.id.v_settings_item_line, View::class.java)!!

/**
 * These are private to this file and declared on u5d0 itself, so no cast is needed. The receiver
 * is passed both as the call target and as the first argument, as in the public forms.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getFm_ad_container(): LinearLayout {
    // v is nullable here. The !! on return is the only null handling, so a missing view fails
    // inside this accessor rather than at a later use.
    val v = findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getLayout_head_title(): View {
    val v = findViewByIdCached(this, R.id.layout_head_title, View::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getLayout_recommend_container(): View {
    val v = findViewByIdCached(this, R.id.layout_recommend_container, View::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getLayout_settings_container(): LinearLayout {
    val v = findViewByIdCached(this, R.id.layout_settings_container, LinearLayout::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_coupons(): TextView {
    val v = findViewByIdCached(this, R.id.tv_coupons, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_my_favorate(): TextView {
    val v = findViewByIdCached(this, R.id.tv_my_favorate, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_orders(): TextView {
    val v = findViewByIdCached(this, R.id.tv_orders, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_trans_history(): TextView {
    val v = findViewByIdCached(this, R.id.tv_trans_history, TextView::class.java)
    return v!!
}

/**
 * This has the same two-step form as the other private accessors, for the plain View under
 * v_settings_item_line.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getV_settings_item_line(): View {
    val v = findViewByIdCached(this, R.id.v_settings_item_line, View::class.java)
    return v!!
}
