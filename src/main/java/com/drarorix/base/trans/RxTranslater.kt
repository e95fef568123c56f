// Rx (trans.base.Translater) view of an engine's suspend text translator, for the older Transer dispatcher.
package com.drarorix.base.trans

import com.drarorix.base.MessageException
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.trans.base.TextOption
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.TransType
import com.drarorix.base.trans.base.Translater
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * Text only: images are not supported. The suspend translate runs blocking on an IO thread, and a
 * failed Rest becomes an onError signal.
 */
internal class RxTranslater(private val engine: Engine) : Translater {
    override fun engine(): Engine = engine

    override fun languageMap(): Map<Language, String> =
        engine.translater.getLanguageNames().mapNotNull { (l, code) -> code?.let { l to it } }.toMap()

    override fun supportLanguages(type: TransType): Set<Language>? =
        if (type == TransType.TEXT) engine.translater.getSupportedLanguages() else null

    override fun transText(option: TextOption, text: String): Observable<TextTransRest> =
        Observable.fromCallable {
            runBlocking {
                engine.translater.translate(LanguageText(option.srcLanguage, text), option.tartgetLanguage)
            }
        }.flatMap { rest ->
            rest.value?.let { Observable.just(it) }
                ?: Observable.error<TextTransRest>(rest.error ?: MessageException(rest.msg))
        }.subscribeOn(Schedulers.io())
}

/**
 * The engine's translator through the Rx interface.
 */
internal val Engine.rxTranslater: Translater
    get() = RxTranslater(this)
