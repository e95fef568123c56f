/*
 * Rich text type for HTML cells: tag "html", view type 6, inflated from rich_text. Binding parses
 * the cell data as HTML. Because HtmlType is a TextBaseType, the adapter still gives its cells the
 * double-tap copy, which copies the raw markup.
 */
package app.richtext

import android.text.Html
import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.richtext.RichCell

/**
 * the html type
 */
object HtmlType : TextBaseType("html", 6, R.layout.rich_text) {

    override fun createHolder(view: View): RichHolder {
        return HtmlHolder(view)
    }

    private class HtmlHolder(view: View): RichHolder(view) {
        override fun bind(data: RichCell) {
            // The cell data is parsed as HTML markup into styled text before it is shown.
            itemView.findViewById<TextView>(R.id.tv_rich_text).text = Html.fromHtml(data.data)
        }
    }
}
