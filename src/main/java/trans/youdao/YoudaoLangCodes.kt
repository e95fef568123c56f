/*
 * Youdao language data: langNames maps sixteen Language values to Youdao code strings, and langSet
 * lists the same sixteen as a set for membership tests.
 */
package trans.youdao

import com.drarorix.base.common.Language

object YoudaoLangCodes {
    /**
     * Mutable, so any later edit reaches every caller of this object.
     */
    val langNames = hashMapOf(
        Language.AUTO to "auto",
        Language.ZH to "zh-CHS",
        Language.EN to "en",
        Language.JA to "ja",
        Language.KO to "ko",
        Language.FR to "fr",
        Language.ES to "es",
        Language.PT to "pt",
        Language.IT to "it",
        Language.RU to "ru",
        Language.VI to "vi",
        Language.DE to "de",
        Language.AR to "ar",
        Language.ID to "id",
        Language.TH to "th",
        Language.HI to "hi"
    )
    /**
     * Kept in step with langNames by hand, so adding a language means editing both.
     */
    val langSet = hashSetOf(
        Language.AUTO,
        Language.ZH,
        Language.EN,
        Language.JA,
        Language.KO,
        Language.FR,
        Language.ES,
        Language.PT,
        Language.IT,
        Language.RU,
        Language.VI,
        Language.DE,
        Language.AR,
        Language.ID,
        Language.TH,
        Language.HI
    )
}
