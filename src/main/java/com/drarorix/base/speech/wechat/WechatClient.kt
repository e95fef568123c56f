/*
 * Recognizes raw PCM audio by posting it to a remote service over OkHttp and splits long
 * recordings into pieces first. The interface method rec hands the audio to recBech. That method
 * sends audio shorter than ten seconds in one request. Longer audio is cut into eight-second
 * pieces, sent in order under one random session id, and the returned texts are joined. Each
 * request body comes from RecTTsBody, the endpoint from decrypting url(), and RespDecoder parses
 * each reply.
 */
package com.drarorix.base.speech.wechat

import com.github.lansalix.jce.RespDecoder
import com.github.lansalix.jce.bean.RecTTsBody
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.getResString
import com.brivaza.base.utils.slog
import com.drarorix.base.clib.Sinfo
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.speech.SpeechRec
import com.drarorix.base.utils.decrypt
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class WechatClient : SpeechRec {
    /**
     * 客户端
     */
    internal val client = OkHttpClient.Builder()
        .connectTimeout(120000, TimeUnit.MILLISECONDS)
        .readTimeout(25000, TimeUnit.MILLISECONDS)
        .build()

    /**
     * 微信支持的语音
     */
    private val languageMap = mapOf(
        Language.JA to "jp",
        Language.ZH to "zh",
        Language.KO to "kr",
        Language.EN to "en",
        Language.RU to Language.RU.lname
    )

    /**
     * 每秒音频大小
     */
    private val SIZE_PER_S = 32000

    /**
     * 按分片分割原始音频母盘
     */
    private fun splitBytes(datas: ByteArray, step: Int): List<ByteArray> {
        // Copies step-sized chunks and then any remainder, so 10 bytes with step 4 give chunks of
        // 4, 4 and 2, and an empty array gives an empty list; step must be positive.
        val length = datas.size
        var ind = 0
        var split = 0
        val frames: MutableList<ByteArray> = ArrayList()
        //分割
        while (ind + step <= length) {
            split = ind + step
            val array = ByteArray(step)
            frames.add(array)
            System.arraycopy(datas, ind, array, 0, step)
            ind = split
        }
        //不满一段 仍然需要添加到分片列表中
        if (length > ind) {
            val array = ByteArray(length - ind)
            System.arraycopy(datas, ind, array, 0, length - ind)
            frames.add(array)
        }
        return frames
    }

    /**
     * 加密的识别地址
     */
    internal fun url(): String {
        return Sinfo.spInfo()
    }

    /**
     * 识别一段pcm音频
     */
    suspend fun rec(
        speechData: ByteArray,
        language: Language,
        sessionId: String? = null
    ): Rest<LanguageText> {
        // An unsupported language fails right away, before the request is built or the dispatcher
        // is switched.
        val lang = languageMap[language]
            ?: return Rest.fail(null, getResString(2131820700))
        return withContext(Dispatchers.IO) {
            try {
                val body = RecTTsBody.genBody(speechData, lang, sessionId)
                val request = Request.Builder()
                    .url(url().decrypt("g_speech"))
                    .post(body.toRequestBody("application/octet-formdata".toMediaType()))
                    .build()
                // This blocking call runs on the IO dispatcher, and a read that exceeds the
                // 25-second timeout lands in the SocketTimeoutException branch below.
                val response = client.newCall(request).execute()
                val data = response.body?.bytes() ?: return@withContext Rest.fail(
                    null,
                    getResString(2131820715)
                )
                //解析
                val decode = RespDecoder.decode(data)
                    ?: return@withContext Rest.fail(null, getResString(2131820715))
                // A missing or empty result text counts as failure, which is why targetText can be
                // asserted non-null afterwards.
                if (decode.targetText?.length ?: 0 == 0) return@withContext Rest.fail(
                    null,
                    getResString(2131820717)
                )
                return@withContext Rest.success(
                    LanguageText(
                        language, decode.targetText!!
                    )
                )
            } catch (e: SocketTimeoutException) {
                // Timeouts get their own message; any other exception is returned as a failure
                // with the exception attached.
                return@withContext Rest.fail(null, getResString(2131820716))
            } catch (e: Exception) {
                return@withContext Rest.fail(e, getResString(2131820715))
            }
        }
    }

    suspend fun recBech(datas: ByteArray, language: Language): Rest<LanguageText> {
        //若录音小于10秒，用完整的pcm去识别
        if (datas.size < SIZE_PER_S * 10) return rec(datas, language, null)
        //否则拆分用短音频去识别后拼接在一起
        val sid = UUID.randomUUID().toString().lowercase()
        //按每段8秒分割
        val segment = splitBytes(datas, SIZE_PER_S * 8)
        val res = StringBuilder()
        for (ps in segment) {
            val r = rec(ps, language, sid)
            // A single failed piece fails the whole recording, and the text gathered so far is
            // dropped.
            if (!r.isSuccess) return Rest.fail(r)
            val str = r.value!!.text
            res.append(str)
            slog("rec===>$str")
        }
        return Rest.success(LanguageText(language, res.toString()))
    }

    override fun support(language: Language) = languageMap[language] != null

    override suspend fun rec(data: ByteArray, language: Language): Rest<LanguageText> {
        // Every recognition made through the interface takes the length check and chunking path in
        // recBech.
        return recBech(data, language)
    }

}
