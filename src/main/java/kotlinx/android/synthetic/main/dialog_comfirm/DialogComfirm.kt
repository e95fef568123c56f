/*
 * Gives Activity and Fragment receivers typed access to the confirm dialog's two buttons, its
 * message and its title. The public getters only cast the receiver to u5d0 and delegate to
 * file-private inline getters. Those getters call findViewByIdCached with the view id and its
 * class. A receiver that is not a u5d0 makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.dialog_comfirm

import android.app.Activity
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * Being private, these getters stay hidden outside this file and are inlined into each public
 * wrapper below.
 */
@Suppress("unused")
private inline val `u5d0`.`btn_dialog_cancle`: Button?
    get() = findViewByIdCached(this, R.id.`btn_dialog_cancle`, Button::class.java)

@Suppress("unused")
private inline val `u5d0`.`btn_dialog_confirm`: Button?
    get() = findViewByIdCached(this, R.id.`btn_dialog_confirm`, Button::class.java)

@Suppress("unused")
private inline val `u5d0`.`tv_dialog_msg`: TextView?
    get() = findViewByIdCached(this, R.id.`tv_dialog_msg`, TextView::class.java)

@Suppress("unused")
private inline val `u5d0`.`tv_dialog_title`: TextView?
    get() = findViewByIdCached(this, R.id.`tv_dialog_title`, TextView::class.java)

@Suppress("unused")
val `Activity`.`btn_dialog_cancle`: Button?
    get() = (this as u5d0).`btn_dialog_cancle`

@Suppress("unused")
val `Activity`.`btn_dialog_confirm`: Button?
    get() = (this as u5d0).`btn_dialog_confirm`

@Suppress("unused")
val `Activity`.`tv_dialog_msg`: TextView?
    get() = (this as u5d0).`tv_dialog_msg`

@Suppress("unused")
val `Activity`.`tv_dialog_title`: TextView?
    get() = (this as u5d0).`tv_dialog_title`

/**
 * Fragment wrappers reuse the same private getters as the Activity ones.
 */
@Suppress("unused")
val `Fragment`.`btn_dialog_cancle`: Button?
    get() = (this as u5d0).`btn_dialog_cancle`

@Suppress("unused")
val `Fragment`.`btn_dialog_confirm`: Button?
    get() = (this as u5d0).`btn_dialog_confirm`

@Suppress("unused")
val `Fragment`.`tv_dialog_msg`: TextView?
    get() = (this as u5d0).`tv_dialog_msg`

@Suppress("unused")
val `Fragment`.`tv_dialog_title`: TextView?
    get() = (this as u5d0).`tv_dialog_title`
