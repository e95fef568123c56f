/*
 * Contract for a translation engine: text and image calls, language codes, and support checks
 * driven by supportLanguages.
 */
package com.drarorix.base.trans.base

import android.graphics.Bitmap

import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language

import io.reactivex.Observable

interface Translater {

    /**
     * Engines that don't override these methods throw NotSupportType when called, instead of
     * returning an Observable.
     */
    fun transText(option: TextOption, text: String) : Observable<TextTransRest> =
        throw NotSupportType(option.type, engine().engineName)

    fun transImg(option: ImageOption, img: Bitmap) : Observable<ImgTransRest> =
        throw NotSupportType(option.type, engine().engineName)

    fun languageMap(): Map<Language, String>

    fun convertL(l: Language): String {
        // Languages absent from the map fall back to "auto".
        return languageMap()[l] ?: "auto"
    }

    fun engine() : Engine

    fun supportLanguages(type: TransType) : Set<Language>?

    fun isSupport(type: TransType): Boolean {
        // A null or empty set counts as unsupported.
        return supportLanguages(type)?.isNotEmpty() ?: false
    }

    fun isSupport(type: TransType, language: Language): Boolean {
        return supportLanguages(type)?.contains(language) ?: false
    }
}
