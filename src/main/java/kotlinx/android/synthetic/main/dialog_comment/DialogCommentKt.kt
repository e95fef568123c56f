/*
 * Gives Activity and Fragment receivers typed access to three buttons. Each getter casts the
 * receiver to u5d0 and calls its findViewByIdCached with the receiver, the resource ID and the
 * expected class, then applies !! to the result. A null result therefore throws
 * NullPointerException, and a receiver that is not a u5d0 throws ClassCastException.
 */
package kotlinx.android.synthetic.main.dialog_comment

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The u5d0 variants need no cast and pass themselves directly; being private, they can be read
 * only from this file.
 */
private val u5d0.btn_comment_cancle: Button
  get() = findViewByIdCached(this, R.id.btn_comment_cancle, Button::class.java)!! 

private val u5d0.btn_good_comment: Button
  get() = findViewByIdCached(this, R.id.btn_good_comment, Button::class.java)!! 

private val u5d0.btn_goto_feedback: Button
  get() = findViewByIdCached(this, R.id.btn_goto_feedback, Button::class.java)!! 

public val Activity.btn_comment_cancle: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_comment_cancle, Button::class.java)!! 

public val Activity.btn_good_comment: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_good_comment, Button::class.java)!! 

public val Activity.btn_goto_feedback: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_goto_feedback, Button::class.java)!! 

public val Fragment.btn_comment_cancle: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_comment_cancle, Button::class.java)!! 

public val Fragment.btn_good_comment: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_good_comment, Button::class.java)!! 

public val Fragment.btn_goto_feedback: Button
  get() = (this as u5d0).findViewByIdCached(this, R.id.btn_goto_feedback, Button::class.java)!!
