/*
 * One piece of SpanBuilder text, plus spans covering start to start+length.
 */
package com.brivaza.translate_ko.utils

import android.text.style.CharacterStyle

class SpanHolder(
    val text: String,
    val span: List<CharacterStyle>? = null,
    val start: Int = 0,
    val length: Int = text.length
)
