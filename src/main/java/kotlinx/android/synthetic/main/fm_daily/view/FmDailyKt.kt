/*
 * View-based lookups for the daily screen's title, back text view and RecyclerView. Each one calls
 * findViewById on the receiver's tree at every read and yields null if the id is missing.
 */
package kotlinx.android.synthetic.main.fm_daily.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R

public val View.fm_title
    get() = findViewById<TextView>(R.id.fm_title)

public val View.rv_daily_titles
    get() = findViewById<RecyclerView>(R.id.rv_daily_titles)

public val View.top_back
    get() = findViewById<TextView>(R.id.top_back)
