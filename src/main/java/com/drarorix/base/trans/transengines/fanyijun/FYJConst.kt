/*
 * Language tables for the fanyijun engine, mapping nineteen languages to their lname and listing
 * the same nineteen as supported for text.
 */
package com.drarorix.base.trans.transengines.fanyijun

import com.drarorix.base.common.Language

object FYJConst {
    /**
     * Every value equals lname, so convertL with this map matches FanyijunUtils.laguageConvert for
     * these keys; for any other language, convertL gives "auto" while laguageConvert still returns
     * the lname.
     */
    val languageMap = hashMapOf(
        Language.AUTO to Language.AUTO.lname,
        Language.ZH to Language.ZH.lname,
        Language.ZH_FT to Language.ZH_FT.lname,
        Language.EN to Language.EN.lname,
        Language.JA to Language.JA.lname,
        Language.KO to Language.KO.lname,
        Language.FR to Language.FR.lname,
        Language.ES to Language.ES.lname,
        Language.IT to Language.IT.lname,
        Language.DE to Language.DE.lname,
        Language.TR to Language.TR.lname,
        Language.RU to Language.RU.lname,
        Language.PT to Language.PT.lname,
        Language.VI to Language.VI.lname,
        Language.ID to Language.ID.lname,
        Language.TH to Language.TH.lname,
        Language.MS to Language.MS.lname,
        Language.AR to Language.AR.lname,
        Language.HI to Language.HI.lname
    )

    /**
     * Holds exactly the same nineteen entries as the keys of languageMap, including AUTO and
     * ZH_FT.
     */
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
        Language.TR,
        Language.RU,
        Language.PT,
        Language.VI,
        Language.ID,
        Language.TH,
        Language.MS,
        Language.AR,
        Language.HI
    )
}
