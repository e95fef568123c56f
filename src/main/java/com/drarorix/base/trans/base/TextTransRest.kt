/*
 * Holds a translation's source and target texts plus its TransType; srctext, targetText and
 * transLanguage are read from src and target on each access, so they follow any reassignment of
 * those fields.
 */
package com.drarorix.base.trans.base

import androidx.annotation.Keep
import com.drarorix.base.common.LanguageText
import app.translate.engine.LanguagePair

@Keep
open class TextTransRest @JvmOverloads constructor(var src: LanguageText, var target: LanguageText, val transType: TransType = TransType.TEXT){
    val srctext:String
        get() {
            return src.text
        }

    val targetText:String
        get() {
            return target.text
        }

    val transLanguage: LanguagePair
        get() = LanguagePair(src = src.language,target=target.language)
}
