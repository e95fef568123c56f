/*
 * Gives Activity and Fragment code the registration form's views: nickname, phone, verification
 * code, the two password fields, the verification code container, the register button and
 * top_back. Each public getter casts its receiver to u5d0 and reads a private getter. That getter
 * asks findViewByIdCached for the id and expected class and asserts the result is non-null. Here
 * top_back is an ImageView, while the same-named properties in the other layout packages are
 * TextViews, so the imported package decides its type.
 */
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.btn_register: Button
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.btn_register, Button::class.java)!!

private val u5d0.et_nickname: EditText
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.et_nickname, EditText::class.java)!!

private val u5d0.et_password: EditText
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.et_password, EditText::class.java)!!

/**
 * The name matches the id R.id.et_password_confrim exactly, so callers must use this spelling.
 */
private val u5d0.et_password_confrim: EditText
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.et_password_confrim, EditText::class.java)!!

private val u5d0.et_phone: EditText
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.et_phone, EditText::class.java)!!

private val u5d0.et_verify_code: EditText
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.et_verify_code, EditText::class.java)!!

private val u5d0.fl_verify_code: FrameLayout
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.fl_verify_code, FrameLayout::class.java)!!

private val u5d0.top_back: ImageView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.top_back, ImageView::class.java)!!

/**
 * Casting with as fails with ClassCastException for any Activity that is not a u5d0.
 */
val Activity.btn_register: Button
    get() = (this as u5d0).btn_register

val Activity.et_nickname: EditText
    get() = (this as u5d0).et_nickname

val Activity.et_password: EditText
    get() = (this as u5d0).et_password

val Activity.et_password_confrim: EditText
    get() = (this as u5d0).et_password_confrim

val Activity.et_phone: EditText
    get() = (this as u5d0).et_phone

val Activity.et_verify_code: EditText
    get() = (this as u5d0).et_verify_code

val Activity.fl_verify_code: FrameLayout
    get() = (this as u5d0).fl_verify_code

val Activity.top_back: ImageView
    get() = (this as u5d0).top_back

/**
 * A Fragment receiver passes the cast only when the fragment itself is a u5d0; otherwise the
 * access throws ClassCastException.
 */
val Fragment.btn_register: Button
    get() = (this as u5d0).btn_register

val Fragment.et_nickname: EditText
    get() = (this as u5d0).et_nickname

val Fragment.et_password: EditText
    get() = (this as u5d0).et_password

val Fragment.et_password_confrim: EditText
    get() = (this as u5d0).et_password_confrim

val Fragment.et_phone: EditText
    get() = (this as u5d0).et_phone

val Fragment.et_verify_code: EditText
    get() = (this as u5d0).et_verify_code

val Fragment.fl_verify_code: FrameLayout
    get() = (this as u5d0).fl_verify_code

val Fragment.top_back: ImageView
    get() = (this as u5d0).top_back
