/*
 * Finds tv_rich_text under the receiver View on every read, without any cache.
 */
package kotlinx.android.synthetic.main.rich_text.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.tv_rich_text: TextView
    get() = findViewById(R.id.tv_rich_text)
