/*
 * Wraps one Youdao text lookup as a Fetcher: fetch starts the lookup and reports through the
 * callback. On success the translations are joined into one string tagged with the given language,
 * and on error a fixed user message is sent with the error code as developer detail.
 */
package trans.youdao

import app.util.Fetcher
import app.util.ResultCallback
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.trans.base.TextTransRest
import com.youdao.sdk.ydonlinetranslate.Translator
import com.youdao.sdk.ydtranslate.Translate
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import com.youdao.sdk.ydtranslate.TranslateListener

/**
 * language only tags the result and is not passed to the lookup.
 */
class YoudaoTextTrans(private val translator: Translator, val text: LanguageText, private val language: Language) :
    Fetcher<TextTransRest> {

    override fun fetch(callback: ResultCallback<TextTransRest>) {
        translator.lookup(text.text, text.text, object :TranslateListener{
            override fun onResult(result: Translate, input: String?, requestId: String?) {
                // joinToString uses the default comma-and-space separator, so translations [a, b]
                // become "a, b"; the source text is returned alongside.
                callback.onSuccess(TextTransRest(text, LanguageText(language, result.translations.joinToString())))
            }

            override fun onResult(results: MutableList<Translate>?, inputs: MutableList<String>?, errorCodes: MutableList<TranslateErrorCode>?, requestId: String?) {
            }

            override fun onError(code: TranslateErrorCode?, hint: String?) {
                // code may be null, in which case deverMsg becomes the string "null".
                callback.onFailure(MessageException("翻译失败，请重试", deverMsg = code.toString()))
            }

        })
    }

    override fun cancel() {

    }

}
