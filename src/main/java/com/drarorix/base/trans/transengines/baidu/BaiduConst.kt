/*
 * Holds constants for the Baidu engine: credentials produced on demand, a language code table, and
 * the sets of languages supported for text and image.
 */
package com.drarorix.base.trans.transengines.baidu

import com.drarorix.base.common.Language
import com.drarorix.base.utils.descript

object BaiduConst {

    val SHIFT: Byte = 13

    /**
     * Both credentials are getters, so descript runs with SHIFT on every read rather than once.
     */
    val AKEY: String
        get() = "".descript(SHIFT)

    val AID: String
        get() = "".descript(SHIFT)

    /**
     * Its keys cover every TRANS_TEXT_SUPPORT entry, so convertL never reaches its "auto" fallback
     * for a supported text language.
     */
    val LANGUAGE_MAP = hashMapOf(
        Language.AUTO to "",
        Language.ZH to "",
        Language.ZH_FT to "",
        Language.EN to "",
        Language.JA to "",
        Language.KO to "",
        Language.FR to "",
        Language.ES to "",
        Language.IT to "",
        Language.DE to "",
        Language.RU to "",
        Language.PT to "",
        Language.VI to "",
        Language.TH to "",
        Language.AR to ""
    )

    val TRANS_TEXT_SUPPORT = hashSetOf(
        Language.AUTO,
        Language.ZH,
        Language.ZH_FT,
        Language.EN,
        Language.JA,
        Language.KO,
        Language.FR,
        Language.ES,
        Language.IT,
        Language.DE,
        Language.RU,
        Language.PT,
        Language.VI,
        Language.TH,
        Language.AR
    )

    /**
     * Ten languages, all of them keys of LANGUAGE_MAP; AUTO is absent, unlike in the text set.
     */
    val TRANS_IMG_SUPPORT = hashSetOf(
        Language.ZH,
        Language.EN,
        Language.JA,
        Language.KO,
        Language.PT,
        Language.FR,
        Language.DE,
        Language.IT,
        Language.ES,
        Language.RU
    )
}
