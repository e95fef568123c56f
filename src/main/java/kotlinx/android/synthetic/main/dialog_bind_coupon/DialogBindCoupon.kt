/*
 * Lets an Activity or Fragment read the coupon dialog's code field and done label. It casts the
 * receiver to u5d0 and resolves each id through findViewByIdCached, passing the expected view
 * class.
 */
package kotlinx.android.synthetic.main.dialog_bind_coupon

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

@Suppress("unused")
private inline val `u5d0`.`et_coupon_code`: EditText?
    get() = findViewByIdCached(this, R.id.`et_coupon_code`, EditText::class.java)

@Suppress("unused")
private inline val `u5d0`.`tv_done`: TextView?
    get() = findViewByIdCached(this, R.id.`tv_done`, TextView::class.java)

@Suppress("unused")
val `Activity`.`et_coupon_code`: EditText?
    get() = (this as u5d0).`et_coupon_code`

@Suppress("unused")
val `Activity`.`tv_done`: TextView?
    get() = (this as u5d0).`tv_done`

/**
 * The cast throws ClassCastException for any Fragment that is not a u5d0.
 */
@Suppress("unused")
val `Fragment`.`et_coupon_code`: EditText?
    get() = (this as u5d0).`et_coupon_code`

@Suppress("unused")
val `Fragment`.`tv_done`: TextView?
    get() = (this as u5d0).`tv_done`
