/*
 * Picks an engine's rxTranslater for a text or image request and returns its result as an
 * Observable. Text requests fall back from the chosen engine to the first supporting engine in
 * configured order; image requests never fall back. Unsupported cases reach the subscriber as an
 * error instead of being thrown.
 */
package com.drarorix.base.trans

import android.graphics.Bitmap
import com.drarorix.base.MessageException
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.trans.base.ImageOption
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.NotSupportLanguage
import com.drarorix.base.trans.base.TextOption
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.TransType
import com.drarorix.base.trans.base.Translater
import io.reactivex.Observable

object Transer {

    private fun getDefaultTranslator(transType: TransType, language: Language): Translater? {
        // Configured engine order sets the priority; without a config, declaration order is used.
        // A configured name this version's Engine lacks is skipped.
        var list = AppConfig.getTransSetting()?.tranEngine?.mapNotNull { name ->
            Engine.values().firstOrNull { it.name == name }
        }?.toTypedArray() ?: Engine.values()
        // AUTO is skipped even when listed; null means no engine supports this type and language.
        for (value in list) {
            if (value != Engine.AUTO && value.rxTranslater.isSupport(transType, language)) {
                return value.rxTranslater
            }
        }
        return null
    }

    private fun getTranslator(option: TextOption): Translater? {
        // AUTO, an unsupported type or language, or an engine AppConfig rejects all send the
        // request to the default scan.
        if (option.engine != Engine.AUTO && option.engine.rxTranslater.isSupport(option.type, option.getCheckLanguage())
            && AppConfig.supportsEngine(option.engine)
        ) {
            return option.engine.rxTranslater
        } else {
            //默认引擎
            val translater = getDefaultTranslator(option.type, option.getCheckLanguage())
            println("使用默认引擎：" + translater + "," + option + "使用引擎不匹配")
            return translater
        }

    }

    fun trans(option: TextOption, text: String): Observable<TextTransRest> {
        val translator = getTranslator(option)
        if (translator != null) {
            // A null observable is handled like a missing translator; the error names the source
            // language and the requested engine, not the fallback.
            val observable = translator.transText(option, text)
            if (observable != null) {
                return observable
            }
        }
        return Observable.error<TextTransRest>(
            NotSupportLanguage(
                option.srcLanguage,
                option.engine.engineName
            )
        )

    }

    fun trans(option: ImageOption, img: Bitmap): Observable<ImgTransRest> {
        val translater = option.engine.rxTranslater
        // No fallback here: if the requested engine lacks the language, the subscriber gets a
        // MessageException.
        return if (translater.isSupport(option.type, option.srcLanguage))
            translater.transImg(option, img)
        else Observable.error(MessageException(option.engine.engineName + "不支持" + option.srcLanguage.chName + "的图片翻译"))
    }
}
