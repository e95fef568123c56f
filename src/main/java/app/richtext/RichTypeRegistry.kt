/*
 * Keeps the ordered list of rich types and resolves a cell's tag to one of them.
 */
package app.richtext

import com.brivaza.translate_ko.richtext.AUDIO

class RichTypeRegistry {

    companion object {

        var types: List<RichType> = listOf(
            TextType,
            TitleType,
            QuoteType,
            HtmlType,
            ImageType,
            AUDIO
        )

        fun typeFor(tag: String?): RichTypeSpec {
            // The first match in list order wins. A tag that matches nothing falls back to
            // TextType.
            types.iterator().forEach {
                if (it.matchesTag(tag)) {
                    return it
                }
            }
            return TextType
        }

    }
}
