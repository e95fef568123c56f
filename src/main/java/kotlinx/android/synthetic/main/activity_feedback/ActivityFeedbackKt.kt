/*
 * Exposes the four feedback-layout widgets as typed properties on Activity, Fragment and u5d0
 * receivers: a TextView, two EditTexts and a Button. Every getter calls u5d0's findViewByIdCached
 * and asserts the result with !!, so a missing id throws NullPointerException instead of returning
 * null. The view package declares the same property names, so the import at a call site decides
 * which set it gets.
 */
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * Fails with ClassCastException when the activity does not implement u5d0.
 */
public inline val Activity.top_back: TextView
    get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

public inline val Activity.et_feedback_info: EditText
    get() = (this as u5d0).findViewByIdCached(this, R.id.et_feedback_info, EditText::class.java)!!

public inline val Activity.et_feedback_address: EditText
    get() = (this as u5d0).findViewByIdCached(this, R.id.et_feedback_address, EditText::class.java)!!

public inline val Activity.btn_feedback_perform: Button
    get() = (this as u5d0).findViewByIdCached(this, R.id.btn_feedback_perform, Button::class.java)!!

/**
 * Casts the Fragment itself to u5d0, so the Fragment subclass, not its activity, must implement
 * it.
 */
public inline val Fragment.top_back: TextView
    get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

public inline val Fragment.et_feedback_info: EditText
    get() = (this as u5d0).findViewByIdCached(this, R.id.et_feedback_info, EditText::class.java)!!

public inline val Fragment.et_feedback_address: EditText
    get() = (this as u5d0).findViewByIdCached(this, R.id.et_feedback_address, EditText::class.java)!!

public inline val Fragment.btn_feedback_perform: Button
    get() = (this as u5d0).findViewByIdCached(this, R.id.btn_feedback_perform, Button::class.java)!!

/**
 * These file-private variants skip the cast because the receiver already has the u5d0 type.
 */
private inline val u5d0.top_back: TextView
    get() = this.findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

private inline val u5d0.et_feedback_info: EditText
    get() = this.findViewByIdCached(this, R.id.et_feedback_info, EditText::class.java)!!

private inline val u5d0.et_feedback_address: EditText
    get() = this.findViewByIdCached(this, R.id.et_feedback_address, EditText::class.java)!!

private inline val u5d0.btn_feedback_perform: Button
    get() = this.findViewByIdCached(this, R.id.btn_feedback_perform, Button::class.java)!!
