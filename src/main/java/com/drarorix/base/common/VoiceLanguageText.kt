/*
 * A LanguageText that also carries a voice file, copying language and text.
 */
package com.drarorix.base.common

import androidx.annotation.Keep

@Keep
class VoiceLanguageText(
    var voiceFile: String,
    text: LanguageText
) : LanguageText(text.language, text.text) {
}
