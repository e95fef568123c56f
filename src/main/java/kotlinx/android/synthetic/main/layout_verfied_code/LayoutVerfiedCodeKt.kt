/*
 * Exposes three views as properties on Activity and Fragment. Each getter casts its receiver to
 * u5d0 and calls findViewByIdCached with that receiver, a fixed id and the view class, then
 * applies !! to the result. The Activity and Fragment getters for a name use the same id, and so
 * do the View accessors in the view subpackage, so an id changed here must change in all three
 * places.
 */
package kotlinx.android.synthetic.main.layout_verfied_code

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

/**
 * Throws ClassCastException if the Activity is not a u5d0, and NullPointerException from !! if the
 * lookup yields null.
 */
public val Activity.btn_get_verify_code: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296374, TextView::class.java)!!
    }

public val Activity.fm_verify_code_container: FrameLayout
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296539,
                FrameLayout::class.java)!!
    }

public val Activity.pb_verify_code: ProgressBar
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296793, ProgressBar::class.java)!!
    }

public val Fragment.btn_get_verify_code: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296374, TextView::class.java)!!
    }

public val Fragment.fm_verify_code_container: FrameLayout
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296539,
                FrameLayout::class.java)!!
    }

public val Fragment.pb_verify_code: ProgressBar
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296793, ProgressBar::class.java)!!
    }

/**
 * The receiver is already a u5d0, so these getters skip the cast and pass themselves as the first
 * argument.
 */
private val u5d0.btn_get_verify_code: TextView
    get() = findViewByIdCached(this, 2131296374, TextView::class.java)!!

private val u5d0.fm_verify_code_container: FrameLayout
    get() = findViewByIdCached(this, 2131296539, FrameLayout::class.java)!!

private val u5d0.pb_verify_code: ProgressBar
    get() = findViewByIdCached(this, 2131296793, ProgressBar::class.java)!!
