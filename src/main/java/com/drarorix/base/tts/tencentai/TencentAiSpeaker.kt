/*
 * Turns a SpeakData into an audio file through TAIService and returns the saved file path. speak
 * shifts to Dispatchers.Default and calls the companion's synthesize. synthesize maps the speed
 * level, runs the request, decodes the Base64 speech from the response body and writes it to a
 * cache file keyed by the data and TTSType.TENCENT_AI. Every failure path ends as Rest.fail rather
 * than a throw: an unsuccessful response, empty audio, a failed write or an exception.
 */
package com.drarorix.base.tts.tencentai

import android.util.Base64

import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.common.Rest
import com.drarorix.base.trans.transengines.tencentai.TAIService
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData

import app.util.CacheFiles

import trans.tts.TtsEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.ByteArrayInputStream

/**
 * 语音合成
 *
 *  语种支持    [LANGUAGE_MAP]
 */

class TencentAiSpeaker : TtsEngine {
    companion object {
        /**
         * A single lazily created instance shared by callers.
         */
        val speaker: TencentAiSpeaker by lazy { TencentAiSpeaker() }
        val LANGUAGE_MAP: HashMap<Language, String> by lazy {
            HashMap<Language, String>().also {
                it[Language.ZH] = "zh"  // 中文
            }
        }

        /**
         * 返回合成后的音频文件路径
         */
        private fun synthesize(speaker: TencentAiSpeaker, data: SpeakData): Rest<String> {
            return try {
                val format = 10
                //语速，范围：50-200，默认100
                val speechSpeed : Int = when(data.spd.ordinal){
                    // Ordinal 0 gives 50, half the default of 100; ordinal 4 gives the maximum of
                    // 200; ordinal 2, or any ordinal past 4, falls to 100.
                    0 -> 50
                    1 -> 75
                    3 -> 150
                    4 -> 200
                    else -> 100
                }
                // 音色
                val voiceType = 58
                val sampleRate = 3

                // execute() runs the request synchronously, so this blocks the Default-dispatcher
                // thread chosen in speak.
                val resp = TAIService.service.synthesize(data.text, 0, voiceType, speechSpeed, format, sampleRate, 5)
                    .execute()

                if (resp.isSuccessful && resp.body() != null) {
                    val base64 = Base64.decode(resp.body()!!.data?.speech, Base64.DEFAULT)

                    val file = CacheFiles.speechCacheFile(data, TTSType.TENCENT_AI)
                    // Empty decoded audio is treated as a synthesis failure, and nothing is
                    // written.
                    if (base64.isNotEmpty()) {
                        if (CacheFiles.copyToFile(ByteArrayInputStream(base64), file)) {
                            Rest.success(file.absolutePath)
                        } else Rest.fail(MessageException("音频文件保存失败"))
                    } else {
                        Rest.fail(MessageException("语音文件合成失败，请重试"))
                    }

                } else Rest.fail(null, resp.message())
            } catch (e: Exception) {
                Rest.fail(e, "语音文件合成失败，请重试")
            }
        }
    }

    override fun getTtsType(): TTSType = TTSType.TENCENT_AI

    override val languageMap: HashMap<Language, String> get() = LANGUAGE_MAP
    /**
     * Suspends the caller while synthesize runs on Dispatchers.Default.
     */
    override suspend fun speak(data: SpeakData): Rest<String> {
        return withContext(Dispatchers.Default){
            synthesize(this@TencentAiSpeaker, data)
        }
    }
}
