/*
 * Holds the app credentials and language tables for the Tencent AI engine. AID and AKEY are
 * derived from descript with SHIFT on every read. LANGUAGE_MAP gives the engine's code for each
 * Language, and TRANS_TEXT_SUPPORT lists the languages allowed for text translation.
 */
package com.drarorix.base.trans.transengines.tencentai

import com.drarorix.base.common.Language
import com.drarorix.base.utils.descript

object  TAIConst {


    /**
     * 加密偏移量
     */
    const val SHIFT:Byte = 9

    /**
     * This is a getter, so the value is recomputed on each access rather than stored.
     */
    val AID: String
        get() = "".descript(SHIFT)

    val AKEY: String
        get() = "".descript(SHIFT)


    /**
     * AUTO and ZH reuse the enum's lname, while the other entries use literal codes.
     */
    val LANGUAGE_MAP = HashMap<Language, String>().apply {
        put(Language.AUTO, Language.AUTO.lname)
        put(Language.ZH, Language.ZH.lname)
        put(Language.EN, "")
        put(Language.JA, "")
        put(Language.KO, "")
        put(Language.FR, "")
        put(Language.ES,  "")
        put(Language.IT , "")
        put(Language.DE , "")
        put(Language.TR , "")
        put(Language.RU , "")
        put(Language.PT,  "")
        put(Language.VI , "")
        put(Language.ID , "")
        put(Language.TH , "")
        put(Language.MS, "")

    }


    /**
     * Holds the same 16 languages that key LANGUAGE_MAP.
     */
    val TRANS_TEXT_SUPPORT = HashSet<Language>().apply {
        add(Language.AUTO)
        add(Language.ZH)
        add(Language.EN)
        add(Language.JA)
        add(Language.KO)
        add(Language.FR)
        add(Language.ES)
        add(Language.IT)
        add(Language.DE)
        add(Language.TR)
        add(Language.RU)
        add(Language.PT)
        add(Language.VI)
        add(Language.ID)
        add(Language.TH)
        add(Language.MS)
    }

}
