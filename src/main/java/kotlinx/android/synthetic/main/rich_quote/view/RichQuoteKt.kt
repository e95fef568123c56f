/*
 * View-based lookup of tv_rich_text, repeated by findViewById on each access.
 */
package kotlinx.android.synthetic.main.rich_quote.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.tv_rich_text: TextView
    get() = findViewById(R.id.tv_rich_text)
