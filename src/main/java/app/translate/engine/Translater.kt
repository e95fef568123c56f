/*
 * Interface for a text translation engine: an implementer supplies its language set, display
 * names, Engine and translate, and both supports and supportsPair are derived from that set.
 */
package app.translate.engine

import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.trans.base.TextTransRest

// 文本翻译器
interface Translater {
    suspend fun translate(src: LanguageText, target: Language): Rest<TextTransRest>
    fun supports(language: Language): Boolean = getSupportedLanguages().contains(language)
    /**
     * A pair passes only when both ends are in the set; for a set holding ZH and EN, ZH:EN and
     * EN:ZH pass but ZH:JA fails.
     */
    fun supportsPair(languagePair: LanguagePair): Boolean =
        supports(languagePair.src) && supports(languagePair.target)
    fun getSupportedLanguages(): Set<Language>
    fun getLanguageNames(): Map<Language, String?>
    fun getEngine(): Engine
}
