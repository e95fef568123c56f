/*
 * Text result of type Voice whose cacheFile is read once from the source's voiceFile at
 * construction and does not follow later changes to src.
 */
package com.drarorix.base.trans.base

import androidx.annotation.Keep
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.VoiceLanguageText

@Keep
open class VoiceTransRest(src: VoiceLanguageText, target: LanguageText):TextTransRest(src,target,TransType.Voice) {
    val cacheFile = src.voiceFile
}
