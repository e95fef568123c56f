package app.ocr

import android.graphics.Bitmap
import com.drarorix.base.common.Language
import com.drarorix.base.common.LoadRest
import com.drarorix.base.ocr.OcrResult
import com.drarorix.base.ocr.OcrType

/**
 * OCR Engine
 *
 */
interface OcrEngine {

  /**
   * OCR language code map
   */
  fun getLanguageCodes(): Map<Language, String>

  /**
   * is supports the language?
   */
  fun supportsLanguage(language: Language) : Boolean

  /**
   * Reports which OcrType this engine implements, so callers can tell engines apart without
   * knowing the concrete class.
   */
  fun getOcrType(): OcrType
  /**
   * OCR recognize text from bitmap
   * @param bitmap
   * @return Rest<OcrResult>
   */
  suspend fun recognize(language: Language, bitmap: Bitmap): LoadRest<OcrResult>
}
