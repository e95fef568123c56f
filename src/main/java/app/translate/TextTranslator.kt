/*
 * Picks a text translation engine for a source text and target language, then runs it. The engine
 * set in EngineSettings is kept when it is not AUTO, handles both languages and AppConfig allows
 * it. Otherwise the code takes the first engine that is not AUTO and handles both languages,
 * searching the configured list or, when no list is set, every Engine. An analytics event naming
 * both languages and the engine is sent before translating, and a failed Rest comes back when the
 * languages are equal or no engine fits.
 */
package app.translate

import app.core.AppHolder
import app.engine.EngineSettings
import app.translate.engine.LanguagePair
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.trans.base.NotSupportLanguage
import com.drarorix.base.trans.base.TextTransRest
import com.umeng.analytics.MobclickAgent

object TextTranslator {
    suspend fun translate(
        text: LanguageText,
        language: Language
    ): Rest<TextTransRest> {
        // 不相同才能翻译
        if (text.language == language) {
            return Rest.fail(msg = "不支持同语言翻译")
        }
        val languagePair = LanguagePair(
            text.language, language
        )
        var engine = EngineSettings.engineState.engine
        // Any one of the three checks sends the code to the fallback search, for example when the
        // chosen engine is allowed but lacks the target language.
        val translater = if (engine == Engine.AUTO || !engine.translater.supportsPair(languagePair) || !AppConfig.supportsEngine(engine)) {
            // 使用默认引擎
            val setting = AppConfig.transSetting

            // A name this version's Engine lacks is skipped.
            val engines = setting?.tranEngine?.mapNotNull { name ->
                Engine.values().firstOrNull { it.name == name }
            } ?: Engine.values().asList()

            // List order sets priority: when two listed engines both handle the pair, the first
            // one listed is used.
            val defaultEngine = engines.firstOrNull { e ->
                e != Engine.AUTO
                        && e.translater.supportsPair(languagePair)
            }?.translater

            println("使用默认引擎："+defaultEngine+","+languagePair)
            defaultEngine
        } else {
            engine.translater
        }
        if (translater == null) {
            // The engine name goes into the failure only when the setting is not AUTO, even though
            // the fallback search is what found no engine.
            var name = if (EngineSettings.engineState.engine == Engine.AUTO) "" else EngineSettings.engineState.engine.engineName
            return Rest.fail(
                NotSupportLanguage(languagePair, name)
            )
        }

        // 不允许拿到null
        translater.getEngine().apply {
            // 统计使用引擎信息
            MobclickAgent.onEventObject(AppHolder.getContext(),
                "trans",
                mapOf(
                    "src" to languagePair.src.chName,
                    "target" to languagePair.target.chName,
                    "engine" to this.engineName,
                )
            )
        }

        // Success or failure comes straight from the chosen engine's own result.
        return translater.translate(text, language)
    }

}
