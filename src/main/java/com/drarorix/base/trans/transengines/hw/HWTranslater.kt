/*
 * Adapts Huawei ML Kit remote translation to the Translater interface. translate runs
 * translateText on the Default dispatcher and turns any exception into a failed Rest.
 * translateText sets the API key on the shared MLApplication before each call. It then builds a
 * remote translator for the source and target language codes and translates synchronously.
 * Language names and the supported set come from HWConst.
 */
package com.drarorix.base.trans.transengines.hw

import app.core.AppHolder
import app.translate.engine.Translater
import com.huawei.hms.mlsdk.common.MLApplication
import com.huawei.hms.mlsdk.translate.MLTranslatorFactory
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslateSetting
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.languageCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HWTranslater : Translater {
    override fun getEngine(): Engine = Engine.HW

    fun translateText(input: LanguageText, to: Language): TextTransRest {
        // The key from the module owner is assigned on every call, so it is in place before a
        // translator is requested.
        MLApplication.getInstance().apiKey = AppHolder.moduleOwner.hmsApiKey()
        val setting = MLRemoteTranslateSetting.Factory()
            .setSourceLangCode(languageCode(input.language))
            .setTargetLangCode(languageCode(to))
            .create()
        // A null translator is reported as a MessageException that names the engine.
        val translator = MLTranslatorFactory.getInstance().getRemoteTranslator(setting)
            ?: throw com.drarorix.base.MessageException(getEngine().engineName + "暂时无法使用，请稍后再试")
        try {
            val result = translator.syncTranslate(input.text)
            val ret = LanguageText(to, result)
            return TextTransRest(input, ret)
        } catch (e: Exception) {
            // On failure the translator is stopped before the exception is rethrown. translate
            // then converts that exception into a failed Rest.
            translator.stop()
            throw e
        }
    }

    override suspend fun translate(src: LanguageText, targetL: Language): Rest<TextTransRest> {
        return withContext(Dispatchers.Default) {
            try {
                Rest.success(translateText(src, targetL))
            } catch (e: Exception) {
                Rest.failWithDefaults(e)
            }
        }

    }

    override fun getLanguageNames(): Map<Language, String> = HWConst.LANGUAGE_MAP

    override fun getSupportedLanguages(): Set<Language> = HWConst.TRANS_TEXT_SUPPORT


    companion object {
        /**
         * A single shared instance, created on first access.
         */
        val translater by lazy { HWTranslater() }
    }
}
