/*
 * Turns a SpeakData into a WAV file through the Tencent Cloud TextToVoice API and returns that
 * file's path. speak moves the work onto Dispatchers.Default and hands it to the companion's
 * synthesize. synthesize builds the request, maps the speed level, calls the lazily built client,
 * decodes the Base64 audio and writes it to a cache file chosen from the data and TTSType.TENCENT.
 * Failures do not escape synthesize; they come back as Rest.fail.
 */
package com.drarorix.base.tts.tencent

import android.util.Base64

import com.tencentcloudapi.common.Credential
import com.tencentcloudapi.common.profile.ClientProfile
import com.tencentcloudapi.common.profile.HttpProfile
import com.tencentcloudapi.tts.v20190823.TtsClient
import com.tencentcloudapi.tts.v20190823.models.TextToVoiceRequest
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.common.Rest
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData

import app.util.CacheFiles

import trans.tts.TtsEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.ByteArrayInputStream
import java.util.UUID

/**
 * 语音合成
 *  1. 接口
 *  [TextToVoice]
 *
 *  2. 语种支持    [LANGUAGE_MAP]
 */

class TencentSpeaker : TtsEngine {
    /**
     * Built on first use and then reused by every later synthesize call on this instance.
     */
    private val client: TtsClient by lazy {
        val cred =
            Credential("YOUR_TENCENT_SECRET_ID", "YOUR_TENCENT_SECRET_KEY")
        val httpProfile = HttpProfile()
        // app.host (app.net.urls.Hosts) points the endpoint, and its scheme, at this machine
        val url = app.net.urls.Hosts.local("https://tts.tencentcloudapi.com")
        httpProfile.protocol = url.substringBefore("//") + "//"
        httpProfile.endpoint = url.substringAfter("//")
        val clientProfile = ClientProfile()
        clientProfile.httpProfile = httpProfile

        TtsClient(cred, "ap-beijing", clientProfile)
    }

    companion object {
        /**
         * A single lazily created instance for callers that do not build their own.
         */
        val speaker: TencentSpeaker by lazy { TencentSpeaker() }
        /**
         * Only Chinese is mapped, so this engine's languageMap offers just Language.ZH.
         */
        val LANGUAGE_MAP: HashMap<Language, String> by lazy {
            HashMap<Language, String>().also {
                it[Language.ZH] = "zh" // 中文
            }
        }

        /**
         * Returns the saved file path, or a failed Rest; exceptions thrown anywhere in the block
         * are caught and reported with a retry message.
         */
        private fun synthesize(speaker: TencentSpeaker, data: SpeakData): Rest<String> {
            return try {

                val req = TextToVoiceRequest()
                req.text = data.text
                req.setSessionId(UUID.randomUUID().toString())
                req.volume = 10F //音量大小

                // 按语速档位（枚举序号）映射到接口语速
                val speedValue: Int = when(data.spd.ordinal){
                    // For example, ordinal 0 gives speed -2 and ordinal 4 gives 2; ordinal 2, or
                    // any ordinal past 4, falls to 0.
                    0 -> -2
                    1 -> -1
                    3 -> 1
                    4 -> 2
                    else -> 0
                }

                req.speed = speedValue.toFloat() //语速
                req.modelType = 1L //模型类型
                req.voiceType = 0L //音色类型
                req.primaryLanguage = 1L //主语言类型
                req.sampleRate = 16000L //音频采样率
                req.codec = "wav" //音频格式

                // The SDK call is synchronous, which is why speak wraps synthesize in withContext.
                val resp = speaker.client.TextToVoice(req)

                val base64 = Base64.decode(resp.audio, Base64.DEFAULT)
                val file = CacheFiles.speechCacheFile(data, TTSType.TENCENT)
                // A failed write becomes a failure carrying a save-error message rather than a
                // path to an incomplete file.
                if (CacheFiles.copyToFile(ByteArrayInputStream(base64), file)) {
                    Rest.success(file.absolutePath)
                } else {
                    Rest.fail(MessageException("音频文件保存失败， 请重试"))
                }
            } catch (e: Exception) {
                Rest.fail(e, "音频合成失败，请重试")
            }
        }
    }

    override fun getTtsType(): TTSType = TTSType.TENCENT

    override val languageMap: HashMap<Language, String>
        get() = LANGUAGE_MAP

    override suspend fun speak(data: SpeakData): Rest<String> {
        return withContext(Dispatchers.Default){
            synthesize(this@TencentSpeaker, data)
        }
    }
}
