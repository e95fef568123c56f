/*
 * Exposes an AppCompatImageView and a TextView as properties on Activity and Fragment. Each getter
 * casts its receiver to u5d0, calls findViewByIdCached with a fixed id and the view class, and
 * applies !! to the result.
 */
package kotlinx.android.synthetic.main.main_tab_item

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

/**
 * A receiver that is not a u5d0 fails with ClassCastException on first access, and a null lookup
 * result throws NullPointerException.
 */
public val Activity.icon_tab: AppCompatImageView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296568, AppCompatImageView::class.java)!!
    }

public val Activity.tv_tab: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131297114, TextView::class.java)!!
    }

public val Fragment.icon_tab: AppCompatImageView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296568, AppCompatImageView::class.java)!!
    }

public val Fragment.tv_tab: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131297114, TextView::class.java)!!
    }

/**
 * The u5d0 forms pass themselves as both receiver and first argument.
 */
private val u5d0.icon_tab: AppCompatImageView
    get() = findViewByIdCached(this, 2131296568, AppCompatImageView::class.java)!!

private val u5d0.tv_tab: TextView
    get() = findViewByIdCached(this, 2131297114, TextView::class.java)!!
