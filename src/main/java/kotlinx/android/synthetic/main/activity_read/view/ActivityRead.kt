/*
 * Resolves rv_read and top_back from any View with findViewById. Each read repeats the search, and
 * a missing id gives null without failing here.
 */
package kotlinx.android.synthetic.main.activity_read.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

val View.rv_read
    get() = findViewById<RecyclerView>(com.brivaza.translate_ko.R.id.rv_read)

val View.top_back
    get() = findViewById<TextView>(com.brivaza.translate_ko.R.id.top_back)
