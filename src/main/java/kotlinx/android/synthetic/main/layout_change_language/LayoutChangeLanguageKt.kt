/*
 * Exposes the four views of layout_change_language (a Guideline, an AppCompatImageView and two
 * TextViews) as non-null extension properties. Private u5d0 versions sit beside public Activity
 * and Fragment versions. All of them read a fixed id through findViewByIdCached with the host as
 * first argument. The nullable View properties of the same names in the view subpackage use the
 * same ids, so changing an id here means changing it there too.
 */
package kotlinx.android.synthetic.main.layout_change_language

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

private val u5d0.guidel_line_middle: Guideline
    get() = findViewByIdCached(this, 2131296554, Guideline::class.java)!!


private val u5d0.iv_change_language: AppCompatImageView
    get() = findViewByIdCached(this, 2131296596, AppCompatImageView::class.java)!!


private val u5d0.tv_src_language: TextView
    get() = findViewByIdCached(this, 2131297113, TextView::class.java)!!


private val u5d0.tv_target_language: TextView
    get() = findViewByIdCached(this, 2131297115, TextView::class.java)!!


public val Activity.guidel_line_middle: Guideline
    get() {
        // Casting to u5d0 is what gives access to findViewByIdCached. Any other Activity makes the
        // cast throw ClassCastException.
        val host = this as u5d0
        // The lookup is typed Guideline?. The !! turns a missing view into a NullPointerException
        // instead of a null return.
        return host.findViewByIdCached(host, 2131296554, Guideline::class.java)!!
    }


public val Activity.iv_change_language: AppCompatImageView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131296596, AppCompatImageView::class.java)!!
    }


public val Activity.tv_src_language: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297113, TextView::class.java)!!
    }


public val Activity.tv_target_language: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297115, TextView::class.java)!!
    }


public val Fragment.guidel_line_middle: Guideline
    get() {
        // A Fragment goes through the same cast as an Activity, so only a Fragment that is also a
        // u5d0 passes. The Fragment's own view is never read here.
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131296554, Guideline::class.java)!!
    }


public val Fragment.iv_change_language: AppCompatImageView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131296596, AppCompatImageView::class.java)!!
    }


public val Fragment.tv_src_language: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297113, TextView::class.java)!!
    }


public val Fragment.tv_target_language: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297115, TextView::class.java)!!
    }
