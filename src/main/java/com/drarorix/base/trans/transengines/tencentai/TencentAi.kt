/*
 * Text translator backed by TAIService. It reports the supported languages only for text, plus its
 * engine and language map. transText always goes through the companion's shared instance, whose
 * innerTrans converts the languages, calls the service and maps the reply to a TextTransRest or an
 * error.
 */
package com.drarorix.base.trans.transengines.tencentai

import com.drarorix.base.MessageException
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.trans.base.TextOption
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.TransOption
import com.drarorix.base.trans.base.TransType
import com.drarorix.base.trans.base.Translater
import io.reactivex.Observable

/**
 * desc: 腾讯翻译，所有请求要签名
 */
class TencentAi : Translater {

    /**
     * Only TEXT returns a set; any other type returns null.
     */
    override fun supportLanguages(type: TransType): Set<Language>? {
        return when (type) {
            TransType.TEXT -> {
                TAIConst.TRANS_TEXT_SUPPORT

            }
            else -> {
                null
            }
        }
    }

    companion object {

        /**
         * Shared instance that transText delegates to, whatever instance receives the call.
         */
        val translater = TencentAi()

    }

    override fun engine(): Engine {
        return Engine.FANYIJUN
    }

    override fun languageMap(): HashMap<Language, String> {
        return TAIConst.LANGUAGE_MAP
    }

    /**
     * A successful reply becomes one TextTransRest that pairs the caller's original text with the
     * service's target_text, and data is assumed present on success. A failed reply becomes a
     * MessageException error.
     */
    fun innerTrans(option: TextOption, text: String): Observable<TextTransRest> {

                return TAIService.service
                    .transText(convertL(option.srcLanguage), convertL(option.tartgetLanguage), text)
                    .flatMap { it ->
                        if (it.success)
                            Observable.just(
                                TextTransRest(LanguageText(option.srcLanguage, text), LanguageText(option.tartgetLanguage, it.data!!.target_text), option.type)
                            )
                        else
                            Observable.error(MessageException(""))

                    }

        }




    override fun transText(option: TextOption, text: String): Observable<TextTransRest> {

        return translater.innerTrans(option, text)
    }

}
