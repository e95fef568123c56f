/*
 * Lists the languages for one engine family. names maps each language, AUTO included, to that
 * Language's own lname, and supported holds the same 19 languages, so every key of names is in
 * supported and every member of supported is a key of names.
 */
package app.translate.codes.full

import com.drarorix.base.common.Language

object FullLanguageCodes {
    /**
     * A language that is not a key here gives null on lookup, which fits the nullable values of
     * Translater.getLanguageNames.
     */
    val names = HashMap<Language, String>().apply {
        put(Language.AUTO, Language.AUTO.lname)
        put(Language.ZH, Language.ZH.lname)
        put(Language.ZH_FT, Language.ZH_FT.lname)
        put(Language.EN, Language.EN.lname)
        put(Language.JA, Language.JA.lname)
        put(Language.KO, Language.KO.lname)
        put(Language.FR, Language.FR.lname)
        put(Language.ES, Language.ES.lname)
        put(Language.IT, Language.IT.lname)
        put(Language.DE, Language.DE.lname)
        put(Language.TR, Language.TR.lname)
        put(Language.RU, Language.RU.lname)
        put(Language.PT, Language.PT.lname)
        put(Language.VI, Language.VI.lname)
        put(Language.ID, Language.ID.lname)
        put(Language.TH, Language.TH.lname)
        put(Language.MS, Language.MS.lname)
        put(Language.AR, Language.AR.lname)
        put(Language.HI, Language.HI.lname)
    }

    /**
     * Lookups compare enum constants, so a language added to names must also be added here to keep
     * the two tables in step.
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
        add(Language.TR)
        add(Language.RU)
        add(Language.PT)
        add(Language.VI)
        add(Language.ID)
        add(Language.TH)
        add(Language.MS)
        add(Language.AR)
        add(Language.HI)
    }

}
