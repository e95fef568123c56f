/*
 * Exposes the pay-channel dialog's views as properties on activities and fragments, with three
 * variants per view that share one resource id. The Activity and Fragment getters cast the
 * receiver to ViewFinder and ask it for the view as the given class. The cast throws
 * ClassCastException when the host does not implement ViewFinder. The trailing !! throws
 * NullPointerException when the lookup returns null, so each getter expects a non-null result.
 */
package kotlinx.android.synthetic.main.dialog_paychannel

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewFinder

// Activities and fragments are expected to implement ViewFinder, which caches the looked-up views.
val Activity.container_wx: LinearLayout
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296448, LinearLayout::class.java)!! }

/**
 * The Fragment passes itself as both receiver and first argument, the same call shape the Activity
 * getter uses.
 */
val Fragment.container_wx: LinearLayout
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296448, LinearLayout::class.java)!! }

/**
 * Private, so visible only within this file; it calls the cached lookup on the ViewFinder
 * directly, without a cast.
 */
private val ViewFinder.container_wx: LinearLayout
    get() = findViewByIdCached(this, 2131296448, LinearLayout::class.java)!!

val Activity.container_zfb: LinearLayout
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296449, LinearLayout::class.java)!! }

val Fragment.container_zfb: LinearLayout
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296449, LinearLayout::class.java)!! }

private val ViewFinder.container_zfb: LinearLayout
    get() = findViewByIdCached(this, 2131296449, LinearLayout::class.java)!!

val Activity.container_pay_channel: LinearLayout
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296443, LinearLayout::class.java)!! }

val Fragment.container_pay_channel: LinearLayout
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296443, LinearLayout::class.java)!! }

private val ViewFinder.container_pay_channel: LinearLayout
    get() = findViewByIdCached(this, 2131296443, LinearLayout::class.java)!!

val Activity.button_cancel: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296398, TextView::class.java)!! }

val Fragment.button_cancel: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296398, TextView::class.java)!! }

private val ViewFinder.button_cancel: TextView
    get() = findViewByIdCached(this, 2131296398, TextView::class.java)!!

val Activity.tvDialogTitle: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296997, TextView::class.java)!! }

val Fragment.tvDialogTitle: TextView
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296997, TextView::class.java)!! }

private val ViewFinder.tvDialogTitle: TextView
    get() = findViewByIdCached(this, 2131296997, TextView::class.java)!!
