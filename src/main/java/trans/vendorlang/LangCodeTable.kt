/*
 * Singleton table mapping Language values to shared vendor code strings, filled once when the
 * object is first used.
 */
package trans.vendorlang

import com.drarorix.base.common.Language

/**
 * 统一各翻译SDK产商的语言代号
 */
object LangCodeTable {
    val codes = hashMapOf<Language, String>()

    init {
        codes[Language.AUTO] = "auto"
        codes[Language.ZH] = "zh"
        codes[Language.JA] = "jp"
        codes[Language.RU] = Language.RU.lname
        codes[Language.KO] = "kor"
    }
}
