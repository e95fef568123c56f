package kotlinx.android.synthetic.main.dialog_loading_small

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewFinder

// Activities and fragments are expected to implement ViewFinder, which caches the looked-up views.
val Activity.pg: ProgressBar
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296801, ProgressBar::class.java)!! }

/**
 * The cast throws ClassCastException when the fragment does not implement ViewFinder; the getter
 * never returns null for that case.
 */
val Fragment.pg: ProgressBar
    get() = (this as ViewFinder).let { it.findViewByIdCached(it, 2131296801, ProgressBar::class.java)!! }

private val ViewFinder.pg: ProgressBar
    get() = findViewByIdCached(this, 2131296801, ProgressBar::class.java)!!
