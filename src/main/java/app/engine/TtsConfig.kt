/*
 * Mutable holder for the engine, speaking speed, Chinese TTS type and OCR type.
 */
package app.engine

import com.drarorix.base.common.Engine
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType

class TtsConfig(var engine: Engine, var speed: SpeakSpeed, var zhTtsType: TTSType, var ocrType: OcrType) {

}
