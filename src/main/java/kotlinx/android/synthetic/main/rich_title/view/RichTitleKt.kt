/*
 * Looks up tv_rich_text beneath a View, using the same id as rich_quote and rich_text.
 */
package kotlinx.android.synthetic.main.rich_title.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.tv_rich_text: TextView
    get() = findViewById(R.id.tv_rich_text)
