/*
 * Maps the teen-password dialog's title, password field, and cancel and confirm buttons to
 * properties on activities and fragments that implement ViewFinder. Each view comes in Activity,
 * Fragment and private ViewFinder forms that pass the same resource id and class to
 * findViewByIdCached, so the three resolve the same view. A host lacking ViewFinder fails at the
 * cast, and a null lookup fails at !!.
 */
package kotlinx.android.synthetic.main.dialog_teen_psw

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewFinder

// Activities and fragments are expected to implement ViewFinder, which caches the looked-up views.
val Activity.tv_dialog_psw_title: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131297033, TextView::class.java)!! }

val Fragment.tv_dialog_psw_title: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131297033, TextView::class.java)!! }

private val ViewFinder.tv_dialog_psw_title: TextView
    get() = findViewByIdCached(this, 2131297033, TextView::class.java)!!

/**
 * The only property here typed EditText, passing EditText::class.java to the lookup; the other
 * three request TextView.
 */
val Activity.edit_dialog_psw: EditText
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296498, EditText::class.java)!! }

val Fragment.edit_dialog_psw: EditText
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296498, EditText::class.java)!! }

private val ViewFinder.edit_dialog_psw: EditText
    get() = findViewByIdCached(this, 2131296498, EditText::class.java)!!

val Activity.tv_dialog_cancel: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131297031, TextView::class.java)!! }

val Fragment.tv_dialog_cancel: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131297031, TextView::class.java)!! }

private val ViewFinder.tv_dialog_cancel: TextView
    get() = findViewByIdCached(this, 2131297031, TextView::class.java)!!

/**
 * Shares its shape with tv_dialog_cancel; only the resource id differs.
 */
val Activity.tv_dialog_sure: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131297037, TextView::class.java)!! }

val Fragment.tv_dialog_sure: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131297037, TextView::class.java)!! }

private val ViewFinder.tv_dialog_sure: TextView
    get() = findViewByIdCached(this, 2131297037, TextView::class.java)!!
