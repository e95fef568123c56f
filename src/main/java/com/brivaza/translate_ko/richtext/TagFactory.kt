package com.brivaza.translate_ko.richtext

import app.richtext.HtmlType
import app.richtext.ImageType
import app.richtext.QuoteType
import app.richtext.RichType
import app.richtext.TextType
import app.richtext.TitleType

object TagFactory {
    var tags: MutableList<RichType> = mutableListOf(TextType, TitleType, QuoteType, HtmlType, ImageType, AUDIO)
    /**
     * Null or unknown ids fall back to TextType, and a duplicated id resolves to the first tag in list
     * order.
     */
    fun findById(id: Int?):RichType{
        tags.forEach {
            if(id!=null&&it.getType() == id) return it
        }
        return TextType
    }
    fun findByTag(tag: String?): RichType {
        tags.forEach {
            if(it.matchesTag(tag)) return it
        }
        return TextType
    }
}
