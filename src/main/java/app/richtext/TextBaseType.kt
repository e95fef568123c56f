/*
 * Shared base for text cells: title, quote, text and html. Its holder looks up tv_rich_text in the
 * inflated layout, or uses the root view itself as the TextView. Binding sets the text from the
 * cell data and the color from the optional "color" style entry.
 */
package app.richtext

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.richtext.RichCell

/**
 * default for the base type
 * - title
 * - quote
 * - text
 */
abstract class TextBaseType(tag: String, type: Int, layoutRes: Int?): RichType(tag, type, layoutRes)  {

    override fun createHolder(view: View): RichHolder {
        return TextHolder(view, this)
    }

    /**
     * Used only when layoutRes is null; the holder's fallback to itemView as TextView relies on
     * this.
     */
    override fun createDefaultView(parent: ViewGroup): View {
        return TextView(parent.context)
    }

    private class TextHolder(view: View, private val textBase: TextBaseType) : RichHolder(view) {
        override fun bind(data: RichCell) {
            val tv = if (itemView.findViewById<TextView>(R.id.tv_rich_text) != null) {
                itemView.findViewById(R.id.tv_rich_text)
            } else {
                itemView as TextView
            }

            // A missing style map or a missing color entry gives null, as does a string
            // Color.parseColor rejects, such as "red1". A value like "#FF0000" parses.
            val colorInt: String? = data.style?.get("color")
            val colorIntVal = colorInt?.run {
                try {
                    Color.parseColor(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            // The color is set on every bind, so a reused view never keeps the previous cell's
            // color.
            tv.setTextColor(colorIntVal ?: -15066598)
            tv.text = data.data
        }
    }
}
