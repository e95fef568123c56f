/*
 * Mutable holder for the chosen translation engine, speech speed, zhTTSType and OCR type.
 */
package com.drarorix.base.manager

import com.drarorix.base.common.Engine
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType

class TransSettingData(
    var tranEngine: Engine,
    var speed: SpeakSpeed,
    var zhTTSType: TTSType,
    var ocrType: OcrType,
)
