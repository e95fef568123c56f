/*
 * Language code table and text-supported set for the HW engine, listing the same twelve languages
 * in both.
 */
package com.drarorix.base.trans.transengines.hw

import com.drarorix.base.common.Language

object HWConst {
    /**
     * AUTO has no key here, so convertL(Language.AUTO) on this map falls to the "auto" default
     * rather than to an lname.
     */
    val LANGUAGE_MAP = hashMapOf(
        Language.ZH to Language.ZH.lname,
        Language.EN to Language.EN.lname,
        Language.FR to Language.FR.lname,
        Language.AR to Language.AR.lname,
        Language.TH to Language.TH.lname,
        Language.ES to Language.ES.lname,
        Language.TR to Language.TR.lname,
        Language.PT to Language.PT.lname,
        Language.JA to Language.JA.lname,
        Language.IT to Language.IT.lname,
        Language.RU to Language.RU.lname,
        Language.KO to Language.KO.lname
    )

    /**
     * ZH_FT and AUTO are absent, so a membership check for either one returns false.
     */
    val TRANS_TEXT_SUPPORT = hashSetOf(
        Language.ZH,
        Language.EN,
        Language.FR,
        Language.AR,
        Language.TH,
        Language.ES,
        Language.TR,
        Language.PT,
        Language.JA,
        Language.IT,
        Language.RU,
        Language.KO,
    )
}
