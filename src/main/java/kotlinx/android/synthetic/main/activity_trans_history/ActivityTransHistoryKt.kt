/*
 * Exposes four views as properties on Activity and Fragment, with private copies on u5d0. Every
 * public property takes the same path: it casts the receiver to u5d0, then calls
 * findViewByIdCached with the receiver, the resource id and the class the property is typed as. So
 * an Activity or Fragment that is not a u5d0 fails at the cast before any lookup happens. A
 * missing view comes back as null through the nullable type. The property names match the id names
 * exactly, including fm_ad_conatiner.
 */
package kotlinx.android.synthetic.main.activity_trans_history

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

val android.app.Activity.fm_ad_conatiner: android.widget.FrameLayout?
	get() = (this as u5d0).findViewByIdCached(this, R.id.fm_ad_conatiner, android.widget.FrameLayout::class.java)
val android.app.Activity.rv_trans_history_list: androidx.recyclerview.widget.RecyclerView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.rv_trans_history_list, androidx.recyclerview.widget.RecyclerView::class.java)
/**
 * Another package in this set also declares top_back with the same R.id.top_back, so importing
 * both packages with wildcards makes the name ambiguous.
 */
val android.app.Activity.top_back: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, android.widget.TextView::class.java)
val android.app.Activity.tv_clear_history: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.tv_clear_history, android.widget.TextView::class.java)
/**
 * The private u5d0 receivers call findViewByIdCached directly, with no cast.
 */
private val u5d0.fm_ad_conatiner: android.widget.FrameLayout?
	get() = findViewByIdCached(this, R.id.fm_ad_conatiner, android.widget.FrameLayout::class.java)
private val u5d0.rv_trans_history_list: androidx.recyclerview.widget.RecyclerView?
	get() = findViewByIdCached(this, R.id.rv_trans_history_list, androidx.recyclerview.widget.RecyclerView::class.java)
private val u5d0.top_back: android.widget.TextView?
	get() = findViewByIdCached(this, R.id.top_back, android.widget.TextView::class.java)
private val u5d0.tv_clear_history: android.widget.TextView?
	get() = findViewByIdCached(this, R.id.tv_clear_history, android.widget.TextView::class.java)
/**
 * A Fragment passes itself rather than its root view, so the Fragment class itself must be a u5d0.
 */
val androidx.fragment.app.Fragment.fm_ad_conatiner: android.widget.FrameLayout?
	get() = (this as u5d0).findViewByIdCached(this, R.id.fm_ad_conatiner, android.widget.FrameLayout::class.java)
val androidx.fragment.app.Fragment.rv_trans_history_list: androidx.recyclerview.widget.RecyclerView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.rv_trans_history_list, androidx.recyclerview.widget.RecyclerView::class.java)
val androidx.fragment.app.Fragment.top_back: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.tv_clear_history: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.tv_clear_history, android.widget.TextView::class.java)
