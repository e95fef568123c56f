package app.ocr.codes

import com.drarorix.base.common.Language

/**
 * OCR Language Codes
 *      <Language, OCR language code>
 */
object OcrLanguageCodes {

  /**
   * OCR Language Code
   */
  val ocrLanguageCodes: Map<Language, String> = mapOf(
          Language.ZH to "CHN_ENG",    // chinese
          Language.EN to "ENG",        // english
          Language.PT to "POR",        // portuguese
          Language.FR to "FRE",        // french
          Language.DE to "GER",        // german
          Language.IT to "ITA",        // italian
          Language.ES to "SPA",        // spanish
          Language.RU to "RUS",        // russian
          Language.JA to "JAP",        // japanese
          Language.KO to "KOR",        // korean
  )

}
