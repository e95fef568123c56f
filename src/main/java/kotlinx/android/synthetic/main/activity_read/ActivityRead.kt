/*
 * Exposes the reading screen's rv_read list and top_back text view as properties. The Activity and
 * Fragment getters cast to u5d0, whose private getters fetch the view by id with
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_read

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.u5d0

private val u5d0.rv_read: RecyclerView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.rv_read, RecyclerView::class.java)!!

private val u5d0.top_back: TextView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.top_back, TextView::class.java)!!

/**
 * Throws ClassCastException when the activity is not a u5d0.
 */
val Activity.rv_read: RecyclerView
    get() = (this as u5d0).rv_read

val Activity.top_back: TextView
    get() = (this as u5d0).top_back

val Fragment.rv_read: RecyclerView
    get() = (this as u5d0).rv_read

val Fragment.top_back: TextView
    get() = (this as u5d0).top_back
