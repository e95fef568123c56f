/*
 * Holds one text piece, its spans and their range within that text.
 */
package com.brivaza.base.utils

import android.text.style.CharacterStyle

class SpanHolder(
    val text: String,
    val span: List<CharacterStyle>? = null,
    val start: Int = 0,
    val length: Int = text.length
)
