/*
 * Offers the same four lookups to code that holds a View. Each read calls findViewById on the
 * receiver and returns null when the id is missing below it.
 */
package kotlinx.android.synthetic.main.activity_trans_history.view

import android.view.View
import com.brivaza.translate_ko.R

val View.fm_ad_conatiner: android.widget.FrameLayout?
	get() = findViewById(R.id.fm_ad_conatiner)
val View.rv_trans_history_list: androidx.recyclerview.widget.RecyclerView?
	get() = findViewById(R.id.rv_trans_history_list)
val View.top_back: android.widget.TextView?
	get() = findViewById(R.id.top_back)
val View.tv_clear_history: android.widget.TextView?
	get() = findViewById(R.id.tv_clear_history)
