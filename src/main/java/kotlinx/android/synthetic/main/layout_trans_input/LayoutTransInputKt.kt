/*
 * Exposes the views of the translation input layout as typed, non-null properties on Activity and
 * Fragment receivers. Every public getter casts its receiver to u5d0 and passes that receiver, a
 * layout id and the expected view class to findViewByIdCached, then applies !! to the result. The
 * getters are inline, so each access site makes that call directly, and the receiver must already
 * be a u5d0 whose content holds these ids.
 */
package kotlinx.android.synthetic.main.layout_trans_input

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * Private counterpart for a receiver already typed as u5d0, so no cast is needed; being private,
 * it can be used only inside this file.
 */
private val u5d0.btn_camera: ImageView
  inline get() = findViewByIdCached(this, R.id.btn_camera, ImageView::class.java)!!

/**
 * The cast throws ClassCastException for an Activity that is not a u5d0, and !! throws
 * NullPointerException whenever the lookup returns null.
 */
val Activity.btn_camera: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.btn_camera, ImageView::class.java)!!

/**
 * The Fragment itself, not its host Activity, is cast and passed as the first argument, so the
 * Fragment must also be a u5d0.
 */
val Fragment.btn_camera: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.btn_camera, ImageView::class.java)!!

private val u5d0.et_input: EditText
  inline get() = findViewByIdCached(this, R.id.et_input, EditText::class.java)!!

val Activity.et_input: EditText
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_input, EditText::class.java)!!

val Fragment.et_input: EditText
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.et_input, EditText::class.java)!!

/**
 * AppCompatImageView is passed as the class rather than ImageView, so callers get the narrower
 * type and its AppCompat members.
 */
private val u5d0.iv_engine_switcher: AppCompatImageView
  inline get() = findViewByIdCached(this, R.id.iv_engine_switcher,
      AppCompatImageView::class.java)!!

val Activity.iv_engine_switcher: AppCompatImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.iv_engine_switcher, AppCompatImageView::class.java)!!

val Fragment.iv_engine_switcher: AppCompatImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.iv_engine_switcher, AppCompatImageView::class.java)!!

private val u5d0.iv_to_trans_image: ImageView
  inline get() = findViewByIdCached(this, R.id.iv_to_trans_image,
      ImageView::class.java)!!

val Activity.iv_to_trans_image: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.iv_to_trans_image, ImageView::class.java)!!

val Fragment.iv_to_trans_image: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.iv_to_trans_image, ImageView::class.java)!!

/**
 * Typed as plain View, so callers get only View members, such as listeners and visibility, for
 * this id.
 */
private val u5d0.layout_change_language: View
  inline get() = findViewByIdCached(this, R.id.layout_change_language,
      View::class.java)!!

val Activity.layout_change_language: View
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.layout_change_language, View::class.java)!!

val Fragment.layout_change_language: View
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.layout_change_language, View::class.java)!!

/**
 * Returns the container as a ConstraintLayout, giving callers its constraint-specific API rather
 * than only View members.
 */
private val u5d0.layout_input_container: ConstraintLayout
  inline get() = findViewByIdCached(this, R.id.layout_input_container,
      ConstraintLayout::class.java)!!

val Activity.layout_input_container: ConstraintLayout
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.layout_input_container, ConstraintLayout::class.java)!!

val Fragment.layout_input_container: ConstraintLayout
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.layout_input_container, ConstraintLayout::class.java)!!

private val u5d0.tv_edit_length_tips: TextView
  inline get() = findViewByIdCached(this, R.id.tv_edit_length_tips,
      TextView::class.java)!!

/**
 * Each access makes a new call to findViewByIdCached; keeping the result in a local variable
 * avoids repeating the call in a tight block.
 */
val Activity.tv_edit_length_tips: TextView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_edit_length_tips, TextView::class.java)!!

val Fragment.tv_edit_length_tips: TextView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_edit_length_tips, TextView::class.java)!!

private val u5d0.tv_engine_settings: TextView
  inline get() = findViewByIdCached(this, R.id.tv_engine_settings,
      TextView::class.java)!!

val Activity.tv_engine_settings: TextView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_engine_settings, TextView::class.java)!!

/**
 * To add an id, declare a matching private, Activity and Fragment trio that passes the same class
 * argument, as every id here does.
 */
val Fragment.tv_engine_settings: TextView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.tv_engine_settings, TextView::class.java)!!
