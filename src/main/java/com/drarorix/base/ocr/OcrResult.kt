/*
 * Wraps the recognized text lines; its string form is the list's.
 */
package com.drarorix.base.ocr

import androidx.annotation.Keep

@Keep
class OcrResult(val words: List<String>) {

    override fun toString(): String {
        return words.toString()
    }

}
