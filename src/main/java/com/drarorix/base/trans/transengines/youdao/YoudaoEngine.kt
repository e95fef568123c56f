/*
 * Adapts the Youdao SDK to the Translater interface. Construction initialises the SDK. translate
 * converts both languages to SDK language objects, builds a Translator for the text and suspends
 * until the result arrives as a Rest. Language names and the supported set come from
 * YoudaoLangCodes.
 */
package com.drarorix.base.trans.transengines.youdao

import app.core.AppHolder
import app.translate.engine.Translater
import trans.youdao.YoudaoLangCodes
import trans.youdao.YoudaoTextTrans
import app.core.base.util.KeyCodec
import app.core.base.util.awaitRest
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.common.Rest.Companion.toRest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.languageCode
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.app.YouDaoApplication
import com.youdao.sdk.ydonlinetranslate.Translator
import com.youdao.sdk.ydtranslate.TranslateParameters

class YoudaoEngine : Translater {

    /**
     * Runs on every construction, so each direct YoudaoEngine() call initialises the SDK again;
     * translater reuses a single instance.
     */
    init {
        // the app key is stored encoded (the module owner's name) and decoded with key 8
        YouDaoApplication.init(AppHolder.context, KeyCodec.decode(AppHolder.moduleOwner.getName(), 8))
    }

    override fun getEngine() = Engine.YOUDAO

    override fun getLanguageNames(): Map<Language, String> =
        YoudaoLangCodes.langNames

    override suspend fun translate(
        text: LanguageText,
        targetLang: Language,
    ): Rest<TextTransRest> {
        // languageCode turns the app Language into a code string, and getLangByCode resolves that
        // string to the SDK's language.
        val videoLang = LanguageUtils.getLangByCode(languageCode(text.language))
        val targetLangName = LanguageUtils.getLangByCode(languageCode(targetLang))
        val parameters = TranslateParameters.Builder()
            .source(text.text)
            .from(videoLang)
            .to(targetLangName)
            .build()
        val translator = Translator.getInstance(parameters)
        // The callback turns a non-null result into success; otherwise the exception becomes a
        // failed Rest.
        return YoudaoTextTrans(translator, text, targetLang).awaitRest { rest: TextTransRest?, e: Exception? ->
            if (rest != null) Rest.success(rest) else e.toRest<TextTransRest>()
        }
    }

    override fun getSupportedLanguages(): Set<Language> =
        YoudaoLangCodes.langSet

    companion object {
        val translater: YoudaoEngine by lazy {
            YoudaoEngine()
        }
    }
}
