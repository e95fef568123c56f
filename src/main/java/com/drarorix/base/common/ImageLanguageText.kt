/*
 * A LanguageText that also carries an image file path, with language and text copied from the
 * given text.
 */
package com.drarorix.base.common

import androidx.annotation.Keep

@Keep
class ImageLanguageText(val imgFile: String, text: LanguageText) : LanguageText(text.language, text.text)
