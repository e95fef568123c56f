/*
 * Exposes a RecyclerView and a TextView as properties on Activity and Fragment. Each getter casts
 * the receiver to u5d0, calls findViewByIdCached with the id and view class, and asserts the
 * result non-null with !!.
 */
package kotlinx.android.synthetic.main.layout_vip_privileges

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.u5d0

public val Activity.rv_vip_privileges: RecyclerView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296842, RecyclerView::class.java)!!
    }

/**
 * Unlike the literal ids, title's id is read from the imported R class, so it follows that
 * resource entry rather than a fixed number.
 */
public val Activity.title: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, R.id.title, TextView::class.java)!!
    }

public val Fragment.rv_vip_privileges: RecyclerView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296842, RecyclerView::class.java)!!
    }

public val Fragment.title: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, R.id.title, TextView::class.java)!!
    }

/**
 * These take a u5d0 receiver directly, so no cast is done.
 */
private val u5d0.rv_vip_privileges: RecyclerView
    get() = findViewByIdCached(this, 2131296842, RecyclerView::class.java)!!

private val u5d0.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)!!
