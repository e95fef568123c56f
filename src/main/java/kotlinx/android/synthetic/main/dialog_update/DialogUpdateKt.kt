/*
 * Gives an Activity or Fragment typed access to two Buttons, an ImageView, a ProgressBar and two
 * TextViews. Every public property casts its receiver to CachedViewFinder and delegates to a
 * private inline property. That property calls findViewByIdCached with the receiver, a fixed ID
 * and the view class. Because the result is forced with !!, reading a property before the view
 * exists, or on a layout lacking that ID, throws NullPointerException.
 */
package kotlinx.android.synthetic.main.dialog_update

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.CachedViewFinder

/**
 * Being private and inline, this getter's body is expanded into the two public accessors below,
 * and only code in this file can call it.
 */
private inline val CachedViewFinder.btn_update_cancle: android.widget.Button
    get() = findViewByIdCached(this, 2131296392, Button::class.java)!!

/**
 * Throws ClassCastException if the Activity does not implement CachedViewFinder.
 */
val Activity.btn_update_cancle: android.widget.Button get() = (this as CachedViewFinder).btn_update_cancle

val Fragment.btn_update_cancle: android.widget.Button get() = (this as CachedViewFinder).btn_update_cancle

private inline val CachedViewFinder.btn_update_confirm: android.widget.Button
    get() = findViewByIdCached(this, 2131296393, Button::class.java)!!

val Activity.btn_update_confirm: android.widget.Button get() = (this as CachedViewFinder).btn_update_confirm

val Fragment.btn_update_confirm: android.widget.Button get() = (this as CachedViewFinder).btn_update_confirm

private inline val CachedViewFinder.iv_update_close: android.widget.ImageView
    get() = findViewByIdCached(this, 2131296630, ImageView::class.java)!!

val Activity.iv_update_close: android.widget.ImageView get() = (this as CachedViewFinder).iv_update_close

val Fragment.iv_update_close: android.widget.ImageView get() = (this as CachedViewFinder).iv_update_close

private inline val CachedViewFinder.pb_download_progressbar: android.widget.ProgressBar
    get() = findViewByIdCached(this, 2131296785, ProgressBar::class.java)!!

val Activity.pb_download_progressbar: android.widget.ProgressBar get() = (this as CachedViewFinder).pb_download_progressbar

/**
 * As with every Fragment accessor here, the Fragment itself must implement CachedViewFinder.
 */
val Fragment.pb_download_progressbar: android.widget.ProgressBar get() = (this as CachedViewFinder).pb_download_progressbar

private inline val CachedViewFinder.tv_error_tips: android.widget.TextView
    get() = findViewByIdCached(this, 2131297043, TextView::class.java)!!

val Activity.tv_error_tips: android.widget.TextView get() = (this as CachedViewFinder).tv_error_tips

val Fragment.tv_error_tips: android.widget.TextView get() = (this as CachedViewFinder).tv_error_tips

/**
 * The last pair follows the same cast-then-lookup path as the others, with its own fixed ID.
 */
private inline val CachedViewFinder.tv_update_app_info: android.widget.TextView
    get() = findViewByIdCached(this, 2131297130, TextView::class.java)!!

val Activity.tv_update_app_info: android.widget.TextView get() = (this as CachedViewFinder).tv_update_app_info

val Fragment.tv_update_app_info: android.widget.TextView get() = (this as CachedViewFinder).tv_update_app_info
