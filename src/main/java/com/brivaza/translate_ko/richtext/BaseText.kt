/*
 * Provides a base rich-text type whose holders show a cell's data as text, coloured from the
 * cell's style map.
 */
package com.brivaza.translate_ko.richtext

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.richtext.RichHolder
import app.richtext.RichType
import com.brivaza.translate_ko.R

/**
 * 文本
 */
abstract class BaseText(name: String, viewType: Int, layoutRes: Int?) : RichType(name, viewType, layoutRes) {
    override fun createHolder(view: View): RichHolder {
        return object : RichHolder(view) {
            override fun bind(cell: RichCell) {
                // The tv_rich_content child is used when the inflated layout has one. Otherwise
                // the item view itself must be a TextView, which createView supplies when there is
                // no layout resource.
                val tv = if (view.findViewById<TextView>(R.id.tv_rich_content) != null) {
                    view.findViewById<TextView>(R.id.tv_rich_content)
                } else {
                   itemView as TextView
                }

                // This opaque dark default stays when there is no style, no color key, or an
                // unparsable color. For example, "#12" makes parseColor throw, so the default is
                // kept.
                var textColor = 0xFF1A1A1A.toInt()

                cell.style?.let {
                    var parseColor: Int? = null
                    it["color"]?.let { colorDesc ->
                        parseColor = try {
                            Color.parseColor(colorDesc)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    parseColor?.let { it2 ->
                        textColor = it2
                    }
                }
                // The colour is set on every bind, so a recycled view never keeps the previous
                // cell's colour.
                tv.setTextColor(textColor)
                tv.text = cell.data
            }

        }
    }

    override fun createView(parent: ViewGroup): View {
        return TextView(parent.context)
    }
}
