/*
 * Carries one speech request: the text, its language and a speed level that defaults to NORMAL.
 */
package com.drarorix.base.tts.base

import androidx.annotation.Keep

import com.drarorix.base.common.Language
import com.drarorix.base.tts.SpeakSpeed

@Keep
class SpeakData(
    val text: String, val language: Language, val spd: SpeakSpeed = SpeakSpeed.NORMAL,
    )
