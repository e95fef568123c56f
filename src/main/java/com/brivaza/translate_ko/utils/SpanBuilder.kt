/*
 * Builds one styled CharSequence from SpanHolder pieces kept in insertion order. The append
 * overloads wrap TextAppearanceSpan for color, size or both, and appendClick pairs a ClickableSpan
 * with a TextAppearanceSpan. Every append returns the builder, so calls chain before a final
 * build. build joins all texts into one SpannableString and applies each piece's spans at that
 * piece's offsets, shifted by the length of all text before it.
 */
package com.brivaza.translate_ko.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.StyleRes

class SpanBuilder {

    /**
     * List order is output order; build reads it once and never clears it.
     */
    private val list = mutableListOf<SpanHolder>()

    fun append(holder: SpanHolder) = apply { list.add(holder) }

    /**
     * start and length are offsets within this piece's text. build does not clamp them, so a
     * length past the piece's end styles text of the following pieces.
     */
    fun append(text: String, span: List<CharacterStyle>? = null, start: Int = 0, length: Int = text.length) =
        apply { list.add(SpanHolder(text, span, start, length)) }

    /**
     * Size -1 leaves the text size unchanged; only the color is set.
     */
    fun appendWithColor(text: String, @ColorInt color: Int) =
        append(text, listOf(TextAppearanceSpan(null, 0, -1, ColorStateList.valueOf(color), null)))

    /**
     * A null color leaves the text color unchanged; size is in pixels.
     */
    fun appendWithSize(text: String, @Dimension size: Int) =
        append(text, listOf(TextAppearanceSpan(null, 0, size, null, null)))

    /**
     * A null style becomes 0, the normal typeface style.
     */
    fun append(text: String, @ColorInt color: Int, @Dimension size: Int, @StyleRes style: Int? = null) =
        append(text, listOf(TextAppearanceSpan(null, style ?: 0, size, ColorStateList.valueOf(color), null)))

    /**
     * linkColor defaults to color, and size -1 keeps the current size. The click only reaches cb
     * when the TextView has a movement method such as LinkMovementMethod.
     */
    fun appendClick(
            text: String,
            @Dimension size: Int = -1,
            @ColorInt color: Int? = null,
            @ColorInt linkColor: Int? = color,
            @ColorInt highLightColor: Int = Color.TRANSPARENT,
            @StyleRes style: Int = Typeface.NORMAL,
            cb: () -> Unit
    ) = apply {
        val click = object : ClickableSpan() {
            override fun onClick(widget: View) {
                cb()
                // The highlight color is set after cb runs and applies to the whole TextView, not
                // only this span; the transparent default hides the press highlight.
                if (widget is TextView) {
                    widget.highlightColor = highLightColor
                }
            }
        }
        val span = TextAppearanceSpan(
                null,
                style,
                size,
                color?.let { ColorStateList.valueOf(color) },
                linkColor?.let { ColorStateList.valueOf(linkColor) }
        )
        list.add(SpanHolder(text, listOf(click, span), 0, text.length))
    }

    /**
     * Example: "ab" with no spans, then "cde" with start 1 and length 2, gives "abcde"; spaceStart
     * is 2 for the second piece, so its spans cover 3 to 5, which is "de".
     */
    fun build(): CharSequence {
        val string = SpannableString(list.joinToString("") { it.text })
        var spaceStart = 0
        list.forEach {
            val start = spaceStart + it.start
            it.span?.forEach { span ->
                string.setSpan(span, start, start + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Advances by the full text length, not by the span length, so later offsets stay
            // aligned to the joined string.
            spaceStart += it.text.length
        }
        return string
    }
}
