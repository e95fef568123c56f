/*
 * Lets an Activity or Fragment reach two Buttons and two TextViews by ID. Each public property
 * casts its receiver to CachedViewFinder and reads a private inline property. That property passes
 * the receiver, a fixed ID and the expected class to findViewByIdCached. The !! turns a null
 * lookup into a NullPointerException, so the views must exist when read.
 */
package kotlinx.android.synthetic.main.dialog_unlock

import android.app.Activity
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.CachedViewFinder

private inline val CachedViewFinder.btn_dialog_cancle: android.widget.Button
    get() = findViewByIdCached(this, 2131296371, Button::class.java)!!

/**
 * The cast throws ClassCastException unless the Activity implements CachedViewFinder.
 */
val Activity.btn_dialog_cancle: android.widget.Button get() = (this as CachedViewFinder).btn_dialog_cancle

/**
 * The same rule holds here: the Fragment must implement CachedViewFinder.
 */
val Fragment.btn_dialog_cancle: android.widget.Button get() = (this as CachedViewFinder).btn_dialog_cancle

private inline val CachedViewFinder.btn_dialog_confirm: android.widget.Button
    get() = findViewByIdCached(this, 2131296372, Button::class.java)!!

val Activity.btn_dialog_confirm: android.widget.Button get() = (this as CachedViewFinder).btn_dialog_confirm

val Fragment.btn_dialog_confirm: android.widget.Button get() = (this as CachedViewFinder).btn_dialog_confirm

private inline val CachedViewFinder.tv_dialog_msg: android.widget.TextView
    get() = findViewByIdCached(this, 2131297032, TextView::class.java)!!

val Activity.tv_dialog_msg: android.widget.TextView get() = (this as CachedViewFinder).tv_dialog_msg

val Fragment.tv_dialog_msg: android.widget.TextView get() = (this as CachedViewFinder).tv_dialog_msg

private inline val CachedViewFinder.tv_dialog_title: android.widget.TextView
    get() = findViewByIdCached(this, 2131297038, TextView::class.java)!!

val Activity.tv_dialog_title: android.widget.TextView get() = (this as CachedViewFinder).tv_dialog_title

val Fragment.tv_dialog_title: android.widget.TextView get() = (this as CachedViewFinder).tv_dialog_title
