/*
 * Holds text with its language and optional markers; toString joins chName and text, for example
 * 英语:hello.
 */
package com.drarorix.base.common

import androidx.annotation.Keep

@Keep
open class LanguageText(val language: Language, var text: String) {
    var markers: List<TextMarker>? = null

    open fun getMarkList(): List<TextMarker>? {
        return markers
    }

    override fun toString(): String = language.chName + ":" + text

}
