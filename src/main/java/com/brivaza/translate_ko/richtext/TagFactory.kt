package com.brivaza.translate_ko.richtext

object TagFactory {
    var tags: MutableList<BaseRichTag> = mutableListOf(TEXT, TITLE, QUOTE, HTML, IMAGE, AUDIO)
    /**
     * Null or unknown ids fall back to TEXT, and a duplicated id resolves to the first tag in list
     * order.
     */
    fun findById(id: Int?):RichTag{
        tags.forEach {
            if(id!=null&&it.id == id) return it
        }
        return TEXT
    }
    fun findByTag(tag: String?): RichTag {
        tags.forEach {
            if(it.matchTag(tag)) return it
        }
        return TEXT
    }
}
