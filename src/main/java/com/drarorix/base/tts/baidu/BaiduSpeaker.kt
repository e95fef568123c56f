/*
 * Speaks text through BaiduTTSService. It maps language and speed to query values, fetches the
 * audio, copies it into a cache file and returns that file's path. A bad response, a failed copy
 * or any thrown exception comes back as a failed Rest instead of propagating.
 */
package com.drarorix.base.tts.baidu

import trans.tts.TtsEngine
import app.util.CacheFiles
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.common.Rest
import com.drarorix.base.common.Rest.Companion.toRest
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaiduSpeaker : TtsEngine {
    override fun getTtsType() = TTSType.BAIDU
    override val languageMap: HashMap<Language, String>
        get() = BaiduTTSConst.LANGUAGE_MAP

    /**
     * Dispatchers.IO keeps the blocking execute and the file copy off the caller's thread.
     */
    override suspend fun speak(data: SpeakData): Rest<String> = withContext(Dispatchers.IO) {
        try {
            val service = BaiduTTSService.service
            val language = data.language
            // unsupported languages fall back to "auto"
            val tts_lang = (if (supportsLanguage(language)) languageMap[language] else null) ?: "auto"
            val text = data.text
            // The when must cover every SpeakSpeed, so a new constant won't compile until it is
            // mapped; for example, NORMAL sends spd=4.
            val spd = when (data.spd) {
                SpeakSpeed.SLOWEST -> 1
                SpeakSpeed.SLOW -> 3
                SpeakSpeed.NORMAL -> 4
                SpeakSpeed.FAST -> 5
                SpeakSpeed.FASTEST -> 7
            }
            val response = service.fetchTts(tts_lang, text, spd, "web").execute()
            // A 2xx reply counts as a failure if its body is missing or its content type lacks
            // "audio". A null content type prints as "null", so it fails as well.
            if (!response.isSuccessful || response.body() == null || !response.body()!!.contentType().toString().contains("audio")) {
                // Both bodies are closed so OkHttp can release the connection.
                response.body()?.close()
                response.errorBody()?.close()
                MessageException("请求失败", deverMsg = "errorcode=${response.raw().code}, msg=${response.raw().message}")
                    .toRest()
            } else {
                val byteStream = response.body()!!.byteStream()
                val outputFile = CacheFiles.speechCacheFile(data, TTSType.BAIDU)
                if (CacheFiles.copyToFile(byteStream, outputFile)) Rest(outputFile.absolutePath)
                else MessageException("读取失败，请重试").toRest()
            }

        } catch (e: Exception) {
            e.toRest("请求失败，请重试")
        }
    }

    companion object {
        val speaker: BaiduSpeaker by lazy {
            BaiduSpeaker()
        }
    }

}
