/*
 * Collects text pieces with their character styles and joins them into one styled CharSequence.
 * Each append adds a SpanHolder to list in order. build concatenates all texts, then places each
 * holder's spans at its offset in the joined string, so append order decides both text and span
 * positions.
 */
package com.brivaza.base.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px

class SpanBuilder {

    val list = mutableListOf<SpanHolder>()


    fun append(
        text: String,
        span: List<CharacterStyle>? = null,
        start: Int = 0,
        length: Int = text.length
    ) = apply {
        list.add(SpanHolder(text, span, start, length))
    }

    fun append(holder: SpanHolder) = apply {
        list.add(holder)
    }

    /**
     * A TextAppearanceSpan with null family sets style, pixel size and color together; style falls
     * back to Typeface.NORMAL.
     */
    fun append(
        text: String,
        color: Int,
        size: Int,
        style: Int? = null
    ) = append(text, listOf(TextAppearanceSpan(null, style ?: Typeface.NORMAL, size, ColorStateList.valueOf(color), null)))

    /**
     * Size -1 leaves the text size as it is, so only the color changes.
     */
    fun appendWithColor(text: String, @ColorInt color: Int) = append(
        text, listOf(
            TextAppearanceSpan(
                null, Typeface.NORMAL, -1,
                ColorStateList.valueOf(color), null
            )
        )
    )

    /**
     * Color is null, so only the size changes.
     */
    fun appendWithSize(text: String, @Px size: Int) =
        append(text, listOf(TextAppearanceSpan(null, Typeface.NORMAL, size, null, null)))


    fun appendText(text: String) = append(text)

    fun build(): CharSequence {
        return SpannableString(list.joinToString("") { it.text }).apply {
            var index = 0
            list.forEach {
                // start is relative to the holder's own text, and index adds the lengths of all
                // earlier texts. Example: after "ab", a holder for "cde" with start 1 and length 2
                // gets its spans on 3 until 5, the "de".
                val start = it.start + index
                it.span?.forEach { span ->
                    setSpan(span, start, start + it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                index += it.text.length
            }
        }
    }

    fun appendClick(
        text: String,
        size: Int = -1,
        @ColorInt color: Int? = null,
        @ColorInt linkColor: Int? = color,
        highLightColor: Int = Color.TRANSPARENT,
        style: Int = Typeface.NORMAL,
        cb: () -> Unit) = apply{
    	// onClick is reached only when the TextView has a movement method such as
    	// LinkMovementMethod; after cb it sets the view's highlight color, transparent by default.
    	val span = object : ClickableSpan() {

    override fun onClick(widget: View) {
        cb.invoke()
        if(widget is TextView){
            widget.setHighlightColor(highLightColor)
        }
    }
    }

    list.add(
        SpanHolder(
            text,
            listOf(span, TextAppearanceSpan(
                null, style, size,
                if (color == null) null else ColorStateList.valueOf(color),
                if (linkColor == null) null else ColorStateList.valueOf(linkColor)
            )),0,text.length
        )
    )
    }


}
