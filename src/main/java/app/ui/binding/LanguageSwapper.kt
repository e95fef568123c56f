/*
 * Swaps the source and target of the current language pair in place, then hands the pair back to
 * EngineSettings; the pair must already be set.
 */
package app.ui.binding

import android.view.View
import app.engine.EngineSettings

/**
 * 切换语言
 */
object LanguageSwapper {
    fun swapLanguages(view: View) {
        val languagePair = EngineSettings.languageLive.value!!
        val temp = languagePair.target
        languagePair.target = languagePair.src
        languagePair.src = temp
        EngineSettings.setTransLanguage(languagePair)
    }
}
