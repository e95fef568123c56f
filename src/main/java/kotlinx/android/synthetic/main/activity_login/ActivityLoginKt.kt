/*
 * Exposes the activity_login buttons, input fields, verify-code frame, back control and text links
 * as properties on Activity and Fragment. Each public property casts its receiver to u5d0 and
 * reads the matching private property, which fetches the widget through findViewByIdCached. Only
 * u5d0 receivers work, and the widget must be findable at the time of the read.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The !! turns a null result from findViewByIdCached into a NullPointerException, so a read before
 * the layout is set, or on a layout lacking btn_login, fails in this getter rather than at the
 * caller.
 */
private val u5d0.btn_login: Button
    get() = findViewByIdCached(this, R.id.btn_login, Button::class.java)!!

private val u5d0.btn_login_wx: ImageView
    get() = findViewByIdCached(this, R.id.btn_login_wx, ImageView::class.java)!!

private val u5d0.et_password: EditText
    get() = findViewByIdCached(this, R.id.et_password, EditText::class.java)!!

private val u5d0.et_phone: EditText
    get() = findViewByIdCached(this, R.id.et_phone, EditText::class.java)!!

private val u5d0.et_verify_code: EditText
    get() = findViewByIdCached(this, R.id.et_verify_code, EditText::class.java)!!

private val u5d0.fl_verify_code: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_verify_code, FrameLayout::class.java)!!

/**
 * Here top_back is an ImageView, while the activity_kor_map accessors give the same id as a
 * TextView; which package is imported decides the type the view is fetched as.
 */
private val u5d0.top_back: ImageView
    get() = findViewByIdCached(this, R.id.top_back, ImageView::class.java)!!

private val u5d0.tv_login_by_verify_code: TextView
    get() = findViewByIdCached(this, R.id.tv_login_by_verify_code, TextView::class.java)!!

private val u5d0.tv_register: TextView
    get() = findViewByIdCached(this, R.id.tv_register, TextView::class.java)!!

/**
 * The cast is checked: an Activity that is not a u5d0 gets ClassCastException on read.
 */
public val Activity.btn_login: Button
    get() = (this as u5d0).btn_login

public val Activity.btn_login_wx: ImageView
    get() = (this as u5d0).btn_login_wx

public val Activity.et_password: EditText
    get() = (this as u5d0).et_password

public val Activity.et_phone: EditText
    get() = (this as u5d0).et_phone

public val Activity.et_verify_code: EditText
    get() = (this as u5d0).et_verify_code

public val Activity.fl_verify_code: FrameLayout
    get() = (this as u5d0).fl_verify_code

public val Activity.top_back: ImageView
    get() = (this as u5d0).top_back

public val Activity.tv_login_by_verify_code: TextView
    get() = (this as u5d0).tv_login_by_verify_code

public val Activity.tv_register: TextView
    get() = (this as u5d0).tv_register

/**
 * Fragment receivers go through the same cast, so a read succeeds only if the object is also a
 * u5d0.
 */
public val Fragment.btn_login: Button
    get() = (this as u5d0).btn_login

public val Fragment.btn_login_wx: ImageView
    get() = (this as u5d0).btn_login_wx

public val Fragment.et_password: EditText
    get() = (this as u5d0).et_password

public val Fragment.et_phone: EditText
    get() = (this as u5d0).et_phone

public val Fragment.et_verify_code: EditText
    get() = (this as u5d0).et_verify_code

public val Fragment.fl_verify_code: FrameLayout
    get() = (this as u5d0).fl_verify_code

public val Fragment.top_back: ImageView
    get() = (this as u5d0).top_back

public val Fragment.tv_login_by_verify_code: TextView
    get() = (this as u5d0).tv_login_by_verify_code

public val Fragment.tv_register: TextView
    get() = (this as u5d0).tv_register
