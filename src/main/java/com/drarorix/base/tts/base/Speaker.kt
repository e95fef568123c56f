/*
 * Defines a speech engine contract whose supported languages are exactly the keys of languageMap;
 * speak returns an Observable of a string.
 */
package com.drarorix.base.tts.base

import com.drarorix.base.common.Language
import com.drarorix.base.tts.TTSType

import io.reactivex.Observable

interface Speaker {
    fun languageMap(): HashMap<Language, String>
    fun supportLanguages() = languageMap().keys
    fun isSupport(language: Language) = supportLanguages().contains(language)
    fun speak(speakData: SpeakData): Observable<String>

    /**
     * Returns null for an unsupported language.
     */
    fun convertL(language: Language): String? {
        return if (isSupport(language)) languageMap()[language] else null
    }
    fun getType():TTSType
}
