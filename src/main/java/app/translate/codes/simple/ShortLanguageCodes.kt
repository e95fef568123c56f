/*
 * Holds the language tables for another engine family. codes gives one string per language,
 * supported lists the same 16 languages that are the keys of codes, and autoList is a subset of 10
 * of them. getAutoCode passes a string and a fixed byte to StringCodec.decode and returns the
 * result.
 */
package app.translate.codes.simple

import app.util.StringCodec
import com.drarorix.base.common.Language

object ShortLanguageCodes {
    fun getAutoCode(): String {
        val code = ""
        return StringCodec.decode(code, 13.toByte())
    }
    /**
     * The keys match supported one for one; AUTO maps to the literal auto, and looking up any
     * language outside these keys returns null.
     */
    val codes:HashMap<Language, String> = HashMap<Language, String>().apply {
        put(Language.AUTO, "auto")
        put(Language.ZH, "")
        put(Language.ZH_FT, "")
        put(Language.EN, "")
        put(Language.JA, "")
        put(Language.KO, "")
        put(Language.FR, "")
        put(Language.ES, "")
        put(Language.IT, "")
        put(Language.DE, "")
        put(Language.RU, "")
        put(Language.PT, "")
        put(Language.VI, "")
        put(Language.TH, "")
        put(Language.AR, "")
        put(Language.UK, "")
    }
    /**
     * Unlike FullLanguageCodes.supported, this set includes UK and lacks TR, ID, MS and HI.
     */
    val supported = HashSet<Language>().apply {
        add(Language.AUTO)
        add(Language.ZH)
        add(Language.ZH_FT)
        add(Language.EN)
        add(Language.JA)
        add(Language.KO)
        add(Language.FR)
        add(Language.ES)
        add(Language.IT)
        add(Language.DE)
        add(Language.RU)
        add(Language.PT)
        add(Language.VI)
        add(Language.TH)
        add(Language.AR)
        add(Language.UK)
    }

    /**
     * Every member is also in supported, while AUTO, ZH_FT, VI, TH, AR and UK are left out.
     */
    val autoList = HashSet<Language>().apply {
        add(Language.ZH)
        add(Language.EN)
        add(Language.JA)
        add(Language.KO)
        add(Language.PT)
        add(Language.FR)
        add(Language.DE)
        add(Language.IT)
        add(Language.ES)
        add(Language.RU)

    }
}
