/*
 * Gives Activity and Fragment code typed, non-null access to the thirteen views of the speech
 * layout, including a RecordView, a RecyclerView and AppCompatImageView icons. Every public
 * accessor casts its receiver to u5d0, calls findViewByIdCached with the receiver, the view id and
 * the expected class, and asserts the result is non-null. The Activity and Fragment forms share
 * names and ids, and the private u5d0 forms repeat the same lookup without the cast. A receiver
 * that is not a u5d0 throws ClassCastException and a null lookup throws NullPointerException, both
 * at the call site because every accessor is inline.
 */
package kotlinx.android.synthetic.main.fm_speech

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.widgets.RecordView
import com.cytavel.kace.u5d0

/**
 * The annotation silences the warning for an inline function with no lambda parameter. Inlining
 * copies the cast, the id and the lookup into every caller, so changing an accessor here means its
 * callers must be recompiled.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getContainer_record_view(): ConstraintLayout =(this as u5d0).findViewByIdCached(this, R.id.container_record_view, ConstraintLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getContainer_vip_float(): ConstraintLayout =(this as u5d0).findViewByIdCached(this, R.id.container_vip_float, ConstraintLayout::class.java)!!

/**
 * This returns a ConstraintLayout, so this ad container differs in type from the settings layout's
 * LinearLayout one. Code shared between the two screens cannot treat them as a single type.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getFm_ad_conatiner(): ConstraintLayout =(this as u5d0).findViewByIdCached(this, R.id.fm_ad_conatiner, ConstraintLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getFm_title(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.fm_title, TextView::class.java)!!

/**
 * The image views are typed as the androidx AppCompatImageView, which is passed as the expected
 * class.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getIv_close_float(): AppCompatImageView =(this as u5d0).findViewByIdCached(this, R.id.iv_close_float, AppCompatImageView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getIv_record_flag(): AppCompatImageView =(this as u5d0).findViewByIdCached(this, R.id.iv_record_flag, AppCompatImageView::class.java)!!

/**
 * This returns the app's own RecordView class, passed as the expected class so the caller can use
 * its members without casting.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getRecord_view(): com.brivaza.translate_ko.ui.widgets.RecordView =(this as u5d0).findViewByIdCached(this, R.id.record_view, RecordView::class.java)!!

/**
 * This accessor only finds the RecyclerView. Setting its adapter or layout manager is left to the
 * caller.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getRv_voice_trans(): RecyclerView =(this as u5d0).findViewByIdCached(this, R.id.rv_voice_trans, RecyclerView::class.java)!!

/**
 * The text view accessors below differ only in id. Each call repeats the lookup through u5d0 and
 * reads no stored reference in this file.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_record_counter(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_record_counter, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_speak_ja(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_speak_ja, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_speak_zh(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_speak_zh, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_speech_tips(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_speech_tips, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_up_release(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_up_release, TextView::class.java)!!

/**
 * In this Fragment form, the Fragment subclass itself must be a u5d0, since the cast is checked
 * only at run time; otherwise ClassCastException is thrown before the lookup. The Fragment is also
 * passed as the lookup's first argument.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getContainer_record_view(): ConstraintLayout =(this as u5d0).findViewByIdCached(this, R.id.container_record_view, ConstraintLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getContainer_vip_float(): ConstraintLayout =(this as u5d0).findViewByIdCached(this, R.id.container_vip_float, ConstraintLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getFm_ad_conatiner(): ConstraintLayout =(this as u5d0).findViewByIdCached(this, R.id.fm_ad_conatiner, ConstraintLayout::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getFm_title(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.fm_title, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getIv_close_float(): AppCompatImageView =(this as u5d0).findViewByIdCached(this, R.id.iv_close_float, AppCompatImageView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getIv_record_flag(): AppCompatImageView =(this as u5d0).findViewByIdCached(this, R.id.iv_record_flag, AppCompatImageView::class.java)!!

/**
 * This has the same RecordView typing as the Activity form, and both resolve R.id.record_view.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getRecord_view(): com.brivaza.translate_ko.ui.widgets.RecordView =(this as u5d0).findViewByIdCached(this, R.id.record_view, RecordView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getRv_voice_trans(): RecyclerView =(this as u5d0).findViewByIdCached(this, R.id.rv_voice_trans, RecyclerView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_record_counter(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_record_counter, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_speak_ja(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_speak_ja, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_speak_zh(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_speak_zh, TextView::class.java)!!

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_speech_tips(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_speech_tips, TextView::class.java)!!

/**
 * This is the last Fragment accessor, and the same cast and !! rules apply.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_up_release(): android.widget.TextView =(this as u5d0).findViewByIdCached(this, R.id.tv_up_release, TextView::class.java)!!

/**
 * This is private to this file and declared on u5d0, so the receiver needs no cast. It is passed
 * again as the first argument, matching the public forms.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getContainer_record_view(): ConstraintLayout {
    // v is the nullable lookup result. The !! on return is the only null handling, so a missing
    // view shows up here as NullPointerException instead of at a later use.
    val v = findViewByIdCached(this, R.id.container_record_view, ConstraintLayout::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getContainer_vip_float(): ConstraintLayout {
    val v = findViewByIdCached(this, R.id.container_vip_float, ConstraintLayout::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getFm_ad_conatiner(): ConstraintLayout {
    val v = findViewByIdCached(this, R.id.fm_ad_conatiner, ConstraintLayout::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getFm_title(): TextView {
    val v = findViewByIdCached(this, R.id.fm_title, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getIv_close_float(): AppCompatImageView {
    val v = findViewByIdCached(this, R.id.iv_close_float, AppCompatImageView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getIv_record_flag(): AppCompatImageView {
    val v = findViewByIdCached(this, R.id.iv_record_flag, AppCompatImageView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getRecord_view(): RecordView {
    // This also returns RecordView, so the private and public forms for record_view return the
    // same class.
    val v = findViewByIdCached(this, R.id.record_view, RecordView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getRv_voice_trans(): RecyclerView {
    // This RecyclerView lookup follows the same steps as the other private forms: a nullable
    // result, then a !! assertion.
    val v = findViewByIdCached(this, R.id.rv_voice_trans, RecyclerView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_record_counter(): TextView {
    val v = findViewByIdCached(this, R.id.tv_record_counter, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_speak_ja(): TextView {
    val v = findViewByIdCached(this, R.id.tv_speak_ja, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_speak_zh(): TextView {
    val v = findViewByIdCached(this, R.id.tv_speak_zh, TextView::class.java)
    return v!!
}

@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_speech_tips(): TextView {
    val v = findViewByIdCached(this, R.id.tv_speech_tips, TextView::class.java)
    return v!!
}

/**
 * This final private accessor, for tv_up_release, follows the same cast-free two-step lookup.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun u5d0.getTv_up_release(): TextView {
    val v = findViewByIdCached(this, R.id.tv_up_release, TextView::class.java)
    return v!!
}
