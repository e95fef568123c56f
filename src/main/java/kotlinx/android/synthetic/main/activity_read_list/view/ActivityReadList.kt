/*
 * Finds rv_read_list and top_back under any View. The types come from findViewById's type
 * argument, so null is not checked here.
 */
package kotlinx.android.synthetic.main.activity_read_list.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

val View.rv_read_list
    get() = findViewById<RecyclerView>(com.brivaza.translate_ko.R.id.rv_read_list)

val View.top_back
    get() = findViewById<TextView>(com.brivaza.translate_ko.R.id.top_back)
