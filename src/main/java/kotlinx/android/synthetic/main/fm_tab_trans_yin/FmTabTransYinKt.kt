/*
 * Exposes seven views of one layout as typed properties on u5d0, Activity and Fragment receivers:
 * a button, an edit field, two text views, two containers and an image view. Every getter hands a
 * fixed id and expected class to findViewByIdCached on a u5d0 instance. It then applies !!, so a
 * missing view throws NullPointerException. Activity and Fragment receivers are cast to u5d0 first
 * and must be instances of it.
 */
package kotlinx.android.synthetic.main.fm_tab_trans_yin

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

/**
 * The class argument, here Button::class.java, sets the type findViewByIdCached is asked for and
 * matches the declared property type.
 */
private inline val u5d0.btn_trans: Button
  get() = findViewByIdCached(this, 2131296389, Button::class.java)!!

/**
 * Activity form: the cast value serves as both the receiver and the first argument, matching what
 * the private getter passes as this.
 */
public inline val Activity.btn_trans: Button
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296389, Button::class.java)!! }

public inline val Fragment.btn_trans: Button
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296389, Button::class.java)!! }

/**
 * Returned as FrameLayout, so callers get its layout API with no further cast.
 */
private inline val u5d0.container_language_text: FrameLayout
  get() = findViewByIdCached(this, 2131296442, FrameLayout::class.java)!!

public inline val Activity.container_language_text: FrameLayout
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296442, FrameLayout::class.java)!! }

public inline val Fragment.container_language_text: FrameLayout
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296442, FrameLayout::class.java)!! }

private inline val u5d0.container_vip_float: ConstraintLayout
  get() = findViewByIdCached(this, 2131296447, ConstraintLayout::class.java)!!

public inline val Activity.container_vip_float: ConstraintLayout
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296447, ConstraintLayout::class.java)!! }

public inline val Fragment.container_vip_float: ConstraintLayout
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296447, ConstraintLayout::class.java)!! }

/**
 * Returns the EditText view itself, not its text, so reading the input needs a further call on the
 * result.
 */
private inline val u5d0.et_input: EditText
  get() = findViewByIdCached(this, 2131296510, EditText::class.java)!!

public inline val Activity.et_input: EditText
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296510, EditText::class.java)!! }

public inline val Fragment.et_input: EditText
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296510, EditText::class.java)!! }

private inline val u5d0.iv_close_float: AppCompatImageView
  get() = findViewByIdCached(this, 2131296599, AppCompatImageView::class.java)!!

public inline val Activity.iv_close_float: AppCompatImageView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296599, AppCompatImageView::class.java)!! }

public inline val Fragment.iv_close_float: AppCompatImageView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296599, AppCompatImageView::class.java)!! }

private inline val u5d0.tv_edit_length_tips: TextView
  get() = findViewByIdCached(this, 2131297040, TextView::class.java)!!

public inline val Activity.tv_edit_length_tips: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297040, TextView::class.java)!! }

public inline val Fragment.tv_edit_length_tips: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297040, TextView::class.java)!! }

/**
 * All three tv_tips getters use the same id, so changing the layout id means changing each of
 * them.
 */
private inline val u5d0.tv_tips: TextView
  get() = findViewByIdCached(this, 2131297118, TextView::class.java)!!

public inline val Activity.tv_tips: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297118, TextView::class.java)!! }

public inline val Fragment.tv_tips: TextView
  get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297118, TextView::class.java)!! }
