/*
 * Plain text type, view type 1, which also matches cells whose tag is null.
 */
package app.richtext

import com.brivaza.translate_ko.R

object TextType : TextBaseType("text", 1, R.layout.rich_text) {
    override fun matchesTag(tag: String?): Boolean {
        return tag == null || super.matchesTag(tag)
    }
}
