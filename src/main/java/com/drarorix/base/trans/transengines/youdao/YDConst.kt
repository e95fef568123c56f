/*
 * Holds two lookup tables for one translation engine: a map from the app's Language values to that
 * engine's language code strings, and a set of Language values accepted for text translation. Both
 * tables currently list the same sixteen languages, AUTO included.
 */
package com.drarorix.base.trans.transengines.youdao

import com.drarorix.base.common.Language

object YDConst {
    val LANGUAGE_MAP = hashMapOf(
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
        Language.HI to "hi",
    )

    /**
     * This set is separate from LANGUAGE_MAP's keys, so adding a language to one table does not
     * add it to the other.
     */
    val TRANS_TEXT_SUPPORT = hashSetOf(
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
        Language.HI,
    )
}
