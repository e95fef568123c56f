/*
 * Adapts the Tencent-backed FanyijunService to the app's Translater interface. translate puts the
 * source text, both language codes and ProjectId 0 into a map and serializes it to JSON. It then
 * hands the JSON to FanyijunService.translateJson on the Default dispatcher. The returned target
 * text is wrapped in a successful Rest, and any exception becomes a failed Rest instead of being
 * thrown.
 */
package com.drarorix.base.trans.transengines.fanyijun

import app.translate.codes.full.FullLanguageCodes
import app.translate.engine.Translater
import app.util.JsonUtils
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.languageCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FanyijunTranslater : Translater {
    override fun getEngine(): Engine = Engine.FANYIJUN

    override fun getSupportedLanguages(): Set<Language> =
        FullLanguageCodes.supported

    override fun getLanguageNames(): Map<Language, String> =
        FullLanguageCodes.names
    override suspend fun translate(src: LanguageText, targetL: Language):  Rest<TextTransRest>{
        // The keys use the request's JSON field names, so the service can parse this body back
        // into a TextTranslateRequest.
        val r = hashMapOf(
            "SourceText" to src.text,
            "Source" to languageCode(src.language),
        "Target" to languageCode(targetL),
        "ProjectId" to 0
    )
        val bodyJson = JsonUtils.toJson(r)
        return withContext(Dispatchers.Default) {
        try {
            val resp = FanyijunService.translateJson(bodyJson)
            Rest.success(
                TextTransRest(
                    src,
                    LanguageText(targetL, resp.targetText)
                )
            )
        } catch (e: Exception) {
            Rest.failWithDefaults(e)
        }
    }

    }
    companion object {
        /**
         * A single shared instance, created on first access.
         */
        val translater by lazy { FanyijunTranslater() }

    }
}
