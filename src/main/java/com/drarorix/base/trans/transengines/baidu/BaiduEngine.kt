/*
 * Translates text through the Baidu translation HTTP API and reports the languages it handles.
 * translate builds a random salt, hashes the value sent as appid, the text, the salt and a
 * processed string into a hex sign, sends them through BaiduTransService, then awaits the Deferred
 * reply and wraps it in a Rest. Building an engine also creates an OCR client from the app
 * context; the lazy translater gives one shared instance, so that setup runs once when it is used.
 */
package com.drarorix.base.trans.transengines.baidu

import com.baidu.translate.ocr.OcrClientFactory
import com.drarorix.base.MessageException
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.languageCode
import java.security.MessageDigest
import java.util.Random
import java.util.concurrent.CancellationException
import app.core.AppHolder
import app.translate.codes.simple.ShortLanguageCodes
import app.translate.engine.LanguagePair
import app.translate.engine.Translater
import trans.lib.core.util.StringUtils

class BaiduEngine: Translater {
    init {
        OcrClientFactory.create(AppHolder.context,ShortLanguageCodes.getAutoCode(),StringUtils.process("",13))
    }
    override fun getLanguageNames(): Map<Language, String> {
        return ShortLanguageCodes.codes
    }

    override fun supports(language: Language): Boolean {
        return super.supports(language)
    }

    override fun getSupportedLanguages(): Set<Language> {
        return ShortLanguageCodes.supported
    }

    override fun getEngine(): Engine {
        return Engine.BAIDU
    }

    override suspend fun translate(text: LanguageText, language: Language): Rest<TextTransRest> {

        val rand = Random()
        // nextInt(10000000) yields 0..9999999, so the salt is always an eight-digit number from
        // 10000000 to 19999999; for example 4321 gives "10004321".
        val salek = Math.abs(10000000 + rand.nextInt(10000000)).toString()
        // The sign is computed over exactly this concatenation in this order, and the same auto
        // code value is also sent below as the appid field.
        val signBuilder = StringBuilder()
            .append(ShortLanguageCodes.getAutoCode())
            .append(text.text)
            .append(salek)
            .append(StringUtils.process("",13))
        val service = BaiduTransService.service
        // request signature: hex digest of app id, text, salt and key
        val signSource = signBuilder.toString()
        val digest = MessageDigest.getInstance("")
        digest.update(signSource.toByteArray())
        val md5Builder = StringBuilder()
        for (b in digest.digest()) {
            // Masking with 0xff turns a signed byte into 0..255 and a single hex digit is
            // left-padded, so -16 becomes "f0" and 5 becomes "05", giving two lowercase characters
            // per byte.
            val hex = (b.toInt() and 0xff).toString(16)
            if (hex.length < 2) {
                md5Builder.append("0")
            }
            md5Builder.append(hex)
        }
        println(" get md5= $md5Builder")
        val md5Sign = md5Builder.toString()
        // Both languages go through languageCode before sending; tts and dict are always sent as
        // 0.
        val deferred = service.translate(text.text,languageCode(text.language),languageCode(language),
            salek,
            md5Sign,
            0,0, ShortLanguageCodes.getAutoCode()
        )
            return  try {
                val result = deferred.await()
                // A reply reporting failure arrives without an exception and is returned as a fail
                // carrying the response's msg.
                if(result.success){
                // A null result becomes an empty target text rather than a failure.
                Rest.success(TextTransRest(text, LanguageText(language,result.result?:"")))
                }else{
                    Rest.fail(e = MessageException(result.msg))
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e = e, msg = "",deverMsg = e.message)
            }
            catch (e: Exception) {
                e.printStackTrace()
                Rest.fail(e = e, msg = "请求失败，请查看网络是否正常。",deverMsg = e.message?:"")

            }

    }

    override fun supportsPair(pair: LanguagePair): Boolean {
        return super.supportsPair(pair)
    }

    companion object{
        /**
         * by lazy builds the engine on first access, synchronized by default.
         */
        val translater:BaiduEngine by lazy {
            BaiduEngine()
        }
    }
}
