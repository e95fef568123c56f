/*
 * Gives Activity and Fragment receivers typed access to the agree dialog's two buttons and two
 * text views. Each public getter casts its receiver to u5d0 and reads a matching private inline
 * property. That property resolves the view through findViewByIdCached, passing the id and the
 * expected view class. The receiver must therefore be a u5d0, or the cast throws
 * ClassCastException before any lookup.
 */
package kotlinx.android.synthetic.main.dialog_agree

import android.app.Activity
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * These getters are file-private and inline, so code outside this file reaches them only through
 * the Activity and Fragment wrappers below.
 */
@Suppress("unused")
private inline val `u5d0`.`btn_agree_cancle`: Button?
    get() = findViewByIdCached(this, R.id.`btn_agree_cancle`, Button::class.java)

@Suppress("unused")
private inline val `u5d0`.`btn_agreee_confirm`: Button?
    get() = findViewByIdCached(this, R.id.`btn_agreee_confirm`, Button::class.java)

@Suppress("unused")
private inline val `u5d0`.`tv_agree_info`: TextView?
    get() = findViewByIdCached(this, R.id.`tv_agree_info`, TextView::class.java)

@Suppress("unused")
private inline val `u5d0`.`tv_agree_title`: TextView?
    get() = findViewByIdCached(this, R.id.`tv_agree_title`, TextView::class.java)

/**
 * The wrapper adds nothing but the cast, so a non-u5d0 Activity fails here.
 */
@Suppress("unused")
val `Activity`.`btn_agree_cancle`: Button?
    get() = (this as u5d0).`btn_agree_cancle`

@Suppress("unused")
val `Activity`.`btn_agreee_confirm`: Button?
    get() = (this as u5d0).`btn_agreee_confirm`

@Suppress("unused")
val `Activity`.`tv_agree_info`: TextView?
    get() = (this as u5d0).`tv_agree_info`

@Suppress("unused")
val `Activity`.`tv_agree_title`: TextView?
    get() = (this as u5d0).`tv_agree_title`

/**
 * A Fragment that is not also a u5d0 fails the cast before any lookup runs.
 */
@Suppress("unused")
val `Fragment`.`btn_agree_cancle`: Button?
    get() = (this as u5d0).`btn_agree_cancle`

@Suppress("unused")
val `Fragment`.`btn_agreee_confirm`: Button?
    get() = (this as u5d0).`btn_agreee_confirm`

@Suppress("unused")
val `Fragment`.`tv_agree_info`: TextView?
    get() = (this as u5d0).`tv_agree_info`

@Suppress("unused")
val `Fragment`.`tv_agree_title`: TextView?
    get() = (this as u5d0).`tv_agree_title`
