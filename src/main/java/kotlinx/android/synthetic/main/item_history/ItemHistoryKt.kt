/*
 * Exposes the history-item child views as extension properties on u5d0, Activity and Fragment.
 * Each property resolves its view through u5d0's findViewByIdCached, passing the matching R.id and
 * the expected view class. The public Activity and Fragment getters are inline, so each access is
 * expanded at the call site and runs the lookup again. Before looking anything up, they cast the
 * receiver to u5d0, and that cast is a precondition every caller must meet.
 */
package kotlinx.android.synthetic.main.item_history

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * These private u5d0 getters pass this as both the receiver and the first argument, the same call
 * shape that the public getters inline.
 */
private val u5d0.iv_delete: ImageView?
    get() = findViewByIdCached(this, R.id.iv_delete, ImageView::class.java)

private val u5d0.iv_favorite: ImageView?
    get() = findViewByIdCached(this, R.id.iv_favorite, ImageView::class.java)

private val u5d0.iv_history_img: ImageView?
    get() = findViewByIdCached(this, R.id.iv_history_img, ImageView::class.java)

private val u5d0.tv_sentence_srctext: TextView?
    get() = findViewByIdCached(this, R.id.tv_sentence_srctext, TextView::class.java)

private val u5d0.tv_target_text: TextView?
    get() = findViewByIdCached(this, R.id.tv_target_text, TextView::class.java)

public inline val Activity.iv_delete: ImageView?
  get() {
    // The cast throws ClassCastException, rather than returning null, when this Activity is not
    // also a u5d0.
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_delete, ImageView::class.java)
  }

public inline val Activity.iv_favorite: ImageView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_favorite, ImageView::class.java)
  }

public inline val Activity.iv_history_img: ImageView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_history_img, ImageView::class.java)
  }

public inline val Activity.tv_sentence_srctext: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_sentence_srctext, TextView::class.java)
  }

public inline val Activity.tv_target_text: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_target_text, TextView::class.java)
  }

public inline val Fragment.iv_delete: ImageView?
  get() {
    // As with the Activity getters, a Fragment that is not a u5d0 fails this cast with
    // ClassCastException before any lookup takes place.
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_delete, ImageView::class.java)
  }

public inline val Fragment.iv_favorite: ImageView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_favorite, ImageView::class.java)
  }

public inline val Fragment.iv_history_img: ImageView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_history_img, ImageView::class.java)
  }

public inline val Fragment.tv_sentence_srctext: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_sentence_srctext, TextView::class.java)
  }

public inline val Fragment.tv_target_text: TextView?
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.tv_target_text, TextView::class.java)
  }
