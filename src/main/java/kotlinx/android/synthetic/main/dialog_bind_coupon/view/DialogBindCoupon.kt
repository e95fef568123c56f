/*
 * Finds the coupon code field and done label by id beneath any View, returning null when absent.
 */
package kotlinx.android.synthetic.main.dialog_bind_coupon.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivaza.translate_ko.R

@Suppress("unused")
val `View`.`et_coupon_code`: EditText?
    get() = findViewById(R.id.`et_coupon_code`)

@Suppress("unused")
val `View`.`tv_done`: TextView?
    get() = findViewById(R.id.`tv_done`)
