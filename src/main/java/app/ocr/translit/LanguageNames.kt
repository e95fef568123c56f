package app.ocr.translit

import com.drarorix.base.common.Language

/**
 * LanguageNames
 *
 */
object  LanguageNames {

  /**
   * language names
   */
  @JvmStatic
  val languageNames: Map<Language, String> = mapOf(
          Language.ZH to Language.ZH.lname,
          Language.JA to Language.JA.lname,
          Language.KO to Language.KO.lname,
          Language.RU to Language.RU.lname
  )

}
