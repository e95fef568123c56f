/*
 * Exposes nineteen views of one screen as typed read-only properties on three receivers: u5d0
 * (private), Activity and Fragment. Each group lists the same ids in the same order. Every getter
 * calls findViewByIdCached on a u5d0, passing the receiver, an R.id constant and the Java class
 * that matches the declared property type, and asserts the result with !!. The public Activity and
 * Fragment getters first cast their receiver to u5d0, so they only work on objects that are also a
 * u5d0. No getter keeps a field of its own; whatever is kept between reads is up to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fm_trans_result

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The private u5d0 getters need no cast, because the receiver already is a u5d0. They pass this
 * both as the call's receiver and as its first argument, and are visible only inside this file.
 */
private val u5d0.btn_close: ImageView
    get() = this.findViewByIdCached<ImageView>(this,R.id.btn_close,ImageView::class.java)!!

private val u5d0.fm_ad_container: LinearLayout
    get() = this.findViewByIdCached<LinearLayout>(this,R.id.fm_ad_container,LinearLayout::class.java)!!

private val u5d0.fm_sample_text_container: FrameLayout
    get() = this.findViewByIdCached<FrameLayout>(this,R.id.fm_sample_text_container,FrameLayout::class.java)!!

/**
 * The type argument, the class literal and the declared type are written to agree. When retyping a
 * property, change all three together so the requested class matches what the caller receives.
 */
private val u5d0.fm_tts_from: View
    get() = this.findViewByIdCached<View>(this,R.id.fm_tts_from,View::class.java)!!

private val u5d0.fm_tts_to: View
    get() = this.findViewByIdCached<View>(this,R.id.fm_tts_to,View::class.java)!!

private val u5d0.iv_favorite: ImageView
    get() = this.findViewByIdCached<ImageView>(this,R.id.iv_favorite,ImageView::class.java)!!

private val u5d0.iv_trans_from_copy: ImageView
    get() = this.findViewByIdCached<ImageView>(this,R.id.iv_trans_from_copy,ImageView::class.java)!!

private val u5d0.iv_trans_to_copy: ImageView
    get() = this.findViewByIdCached<ImageView>(this,R.id.iv_trans_to_copy,ImageView::class.java)!!

private val u5d0.iv_trans_to_scale: ImageView
    get() = this.findViewByIdCached<ImageView>(this,R.id.iv_trans_to_scale,ImageView::class.java)!!

private val u5d0.iv_transresult_to_trans_image: ImageView
    get() = this.findViewByIdCached<ImageView>(this,R.id.iv_transresult_to_trans_image,ImageView::class.java)!!

/**
 * layout_change_language and layout_head_title are typed as plain View, so callers get only View
 * members, such as listeners and visibility, without a further cast.
 */
private val u5d0.layout_change_language: View
    get() = this.findViewByIdCached<View>(this,R.id.layout_change_language,View::class.java)!!

private val u5d0.layout_head_title: View
    get() = this.findViewByIdCached<View>(this,R.id.layout_head_title,View::class.java)!!

private val u5d0.layout_trans_from: ConstraintLayout
    get() = this.findViewByIdCached<ConstraintLayout>(this,R.id.layout_trans_from,ConstraintLayout::class.java)!!

private val u5d0.layout_trans_target: ConstraintLayout
    get() = this.findViewByIdCached<ConstraintLayout>(this,R.id.layout_trans_target,ConstraintLayout::class.java)!!

private val u5d0.tv_to_trans_simple: TextView
    get() = this.findViewByIdCached<TextView>(this,R.id.tv_to_trans_simple,TextView::class.java)!!

private val u5d0.tv_trans_from_text: TextView
    get() = this.findViewByIdCached<TextView>(this,R.id.tv_trans_from_text,TextView::class.java)!!

private val u5d0.tv_trans_from_type: TextView
    get() = this.findViewByIdCached<TextView>(this,R.id.tv_trans_from_type,TextView::class.java)!!

private val u5d0.tv_trans_to_text: TextView
    get() = this.findViewByIdCached<TextView>(this,R.id.tv_trans_to_text,TextView::class.java)!!

private val u5d0.tv_trans_to_type: TextView
    get() = this.findViewByIdCached<TextView>(this,R.id.tv_trans_to_type,TextView::class.java)!!

/**
 * Every Activity in the module sees these public getters. For an Activity that is not a u5d0, the
 * cast on the first line throws ClassCastException before any lookup is tried.
 */
public val Activity.btn_close: ImageView
    get() {
      // After this cast, Kotlin smart-casts this to both Activity and u5d0 for the rest of the
      // getter. That is what lets the next line call findViewByIdCached as a member without a
      // qualifier.
      this as u5d0
      // The !! throws NullPointerException whenever findViewByIdCached returns null. A missing
      // view therefore fails at the property read, not later at the caller's use of it.
      return findViewByIdCached<ImageView>(this,R.id.btn_close,ImageView::class.java)!!
    }

public val Activity.fm_ad_container: LinearLayout
    get() {
      this as u5d0
      return findViewByIdCached<LinearLayout>(this,R.id.fm_ad_container,LinearLayout::class.java)!!
    }

public val Activity.fm_sample_text_container: FrameLayout
    get() {
      this as u5d0
      return findViewByIdCached<FrameLayout>(this,R.id.fm_sample_text_container,FrameLayout::class.java)!!
    }

public val Activity.fm_tts_from: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.fm_tts_from,View::class.java)!!
    }

public val Activity.fm_tts_to: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.fm_tts_to,View::class.java)!!
    }

public val Activity.iv_favorite: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_favorite,ImageView::class.java)!!
    }

public val Activity.iv_trans_from_copy: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_trans_from_copy,ImageView::class.java)!!
    }

public val Activity.iv_trans_to_copy: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_trans_to_copy,ImageView::class.java)!!
    }

public val Activity.iv_trans_to_scale: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_trans_to_scale,ImageView::class.java)!!
    }

public val Activity.iv_transresult_to_trans_image: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_transresult_to_trans_image,ImageView::class.java)!!
    }

/**
 * Like the rest of the Activity group, this getter repeats its private u5d0 twin. The only
 * difference is the cast, which turns a compile-time receiver check into a runtime one.
 */
public val Activity.layout_change_language: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.layout_change_language,View::class.java)!!
    }

public val Activity.layout_head_title: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.layout_head_title,View::class.java)!!
    }

public val Activity.layout_trans_from: ConstraintLayout
    get() {
      this as u5d0
      return findViewByIdCached<ConstraintLayout>(this,R.id.layout_trans_from,ConstraintLayout::class.java)!!
    }

public val Activity.layout_trans_target: ConstraintLayout
    get() {
      this as u5d0
      return findViewByIdCached<ConstraintLayout>(this,R.id.layout_trans_target,ConstraintLayout::class.java)!!
    }

public val Activity.tv_to_trans_simple: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_to_trans_simple,TextView::class.java)!!
    }

public val Activity.tv_trans_from_text: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_from_text,TextView::class.java)!!
    }

public val Activity.tv_trans_from_type: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_from_type,TextView::class.java)!!
    }

public val Activity.tv_trans_to_text: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_to_text,TextView::class.java)!!
    }

public val Activity.tv_trans_to_type: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_to_type,TextView::class.java)!!
    }

/**
 * The Fragment getters mirror the Activity ones. The fragment itself, not its host activity, is
 * cast to u5d0 and passed as the first argument, so the fragment class must be a u5d0 even when
 * its activity is one.
 */
public val Fragment.btn_close: ImageView
    get() {
      // A Fragment that is not a u5d0 fails here with ClassCastException, whatever its lifecycle
      // state.
      this as u5d0
      // The same non-null assertion applies as in the Activity group, so a null result throws
      // NullPointerException on this line.
      return findViewByIdCached<ImageView>(this,R.id.btn_close,ImageView::class.java)!!
    }

public val Fragment.fm_ad_container: LinearLayout
    get() {
      this as u5d0
      return findViewByIdCached<LinearLayout>(this,R.id.fm_ad_container,LinearLayout::class.java)!!
    }

public val Fragment.fm_sample_text_container: FrameLayout
    get() {
      this as u5d0
      return findViewByIdCached<FrameLayout>(this,R.id.fm_sample_text_container,FrameLayout::class.java)!!
    }

public val Fragment.fm_tts_from: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.fm_tts_from,View::class.java)!!
    }

public val Fragment.fm_tts_to: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.fm_tts_to,View::class.java)!!
    }

public val Fragment.iv_favorite: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_favorite,ImageView::class.java)!!
    }

public val Fragment.iv_trans_from_copy: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_trans_from_copy,ImageView::class.java)!!
    }

public val Fragment.iv_trans_to_copy: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_trans_to_copy,ImageView::class.java)!!
    }

public val Fragment.iv_trans_to_scale: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_trans_to_scale,ImageView::class.java)!!
    }

public val Fragment.iv_transresult_to_trans_image: ImageView
    get() {
      this as u5d0
      return findViewByIdCached<ImageView>(this,R.id.iv_transresult_to_trans_image,ImageView::class.java)!!
    }

public val Fragment.layout_change_language: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.layout_change_language,View::class.java)!!
    }

/**
 * R.id.layout_head_title is also exposed on View by the fm_trans_image view file. That version
 * calls findViewById on the given view at every read, while this one goes through
 * findViewByIdCached on the fragment.
 */
public val Fragment.layout_head_title: View
    get() {
      this as u5d0
      return findViewByIdCached<View>(this,R.id.layout_head_title,View::class.java)!!
    }

public val Fragment.layout_trans_from: ConstraintLayout
    get() {
      this as u5d0
      return findViewByIdCached<ConstraintLayout>(this,R.id.layout_trans_from,ConstraintLayout::class.java)!!
    }

public val Fragment.layout_trans_target: ConstraintLayout
    get() {
      this as u5d0
      return findViewByIdCached<ConstraintLayout>(this,R.id.layout_trans_target,ConstraintLayout::class.java)!!
    }

/**
 * tv_to_trans_simple comes back as a TextView, so callers can set its text directly. An id whose
 * view has a different class in the layout still depends on how findViewByIdCached treats the
 * class argument.
 */
public val Fragment.tv_to_trans_simple: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_to_trans_simple,TextView::class.java)!!
    }

public val Fragment.tv_trans_from_text: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_from_text,TextView::class.java)!!
    }

public val Fragment.tv_trans_from_type: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_from_type,TextView::class.java)!!
    }

public val Fragment.tv_trans_to_text: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_to_text,TextView::class.java)!!
    }

/**
 * This is the last getter of the Fragment group. A new id is reachable from a receiver only if a
 * getter for it is added to that receiver's group, so keep all three lists in step.
 */
public val Fragment.tv_trans_to_type: TextView
    get() {
      this as u5d0
      return findViewByIdCached<TextView>(this,R.id.tv_trans_to_type,TextView::class.java)!!
    }
