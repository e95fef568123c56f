/*
 * Maps the three TextViews of layout_classic_single, suffixed ch, en and ko, to non-null
 * properties on u5d0, Activity and Fragment. Each property reads a fixed id through
 * findViewByIdCached and asserts the result with !!.
 */
package kotlinx.android.synthetic.main.layout_classic_single

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

private val u5d0.tv_classic_ch: TextView
    get() = findViewByIdCached(this, 2131297019, TextView::class.java)!!


private val u5d0.tv_classic_en: TextView
    get() = findViewByIdCached(this, 2131297020, TextView::class.java)!!


private val u5d0.tv_classic_ko: TextView
    get() = findViewByIdCached(this, 2131297021, TextView::class.java)!!


public val Activity.tv_classic_ch: TextView
    get() {
        // This id is shared with the View property of the same name. The two packages declare
        // identical property names, so the import decides which one a call site binds to.
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297019, TextView::class.java)!!
    }


public val Activity.tv_classic_en: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297020, TextView::class.java)!!
    }


public val Activity.tv_classic_ko: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297021, TextView::class.java)!!
    }


public val Fragment.tv_classic_ch: TextView
    get() {
        // Throws ClassCastException for a Fragment that is not a u5d0, and NullPointerException
        // when no view is found.
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297019, TextView::class.java)!!
    }


public val Fragment.tv_classic_en: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297020, TextView::class.java)!!
    }


public val Fragment.tv_classic_ko: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297021, TextView::class.java)!!
    }
