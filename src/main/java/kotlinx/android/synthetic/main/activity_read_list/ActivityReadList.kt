/*
 * Provides the read list screen's rv_read_list and top_back views as properties of Activity and
 * Fragment. Each goes through a cast to u5d0 and a private getter keyed by resource id.
 */
package kotlinx.android.synthetic.main.activity_read_list

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.u5d0

/**
 * The !! turns a failed lookup into a NullPointerException at the point of access.
 */
private val u5d0.rv_read_list: RecyclerView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.rv_read_list, RecyclerView::class.java)!!

private val u5d0.top_back: TextView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.top_back, TextView::class.java)!!

val Activity.rv_read_list: RecyclerView
    get() = (this as u5d0).rv_read_list

val Activity.top_back: TextView
    get() = (this as u5d0).top_back

val Fragment.rv_read_list: RecyclerView
    get() = (this as u5d0).rv_read_list

val Fragment.top_back: TextView
    get() = (this as u5d0).top_back
