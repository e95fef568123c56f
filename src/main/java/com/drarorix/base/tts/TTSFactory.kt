/*
 * Picks a TTS engine for a language and exposes its output as an Observable of a file path. speak
 * calls getSpeaker, which falls back to getSpeakerByLanguage when the requested type is unusable.
 * A non-empty cached file is returned directly; otherwise the engine's suspend speak runs on an IO
 * thread.
 */
package com.drarorix.base.tts

import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.tts.base.SpeakData
import com.drarorix.base.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import trans.tts.TtsEngine

object TTSFactory {

    private fun getSpeakerByLanguage(language: Language): TtsEngine? {
        // For languages other than ZH, the ja_tts setting limits and orders the candidate types,
        // and valueOf throws if a stored name matches no TTSType. For ZH, or when the setting is
        // absent, every TTSType is tried in declaration order.
        val types = if(language != Language.ZH) AppConfig.getTransSetting()?.ja_tts?.map { TTSType.valueOf(it) }?.toTypedArray() else null
        val trueTypes = types ?: TTSType.values()
        return trueTypes.firstOrNull { it.speaker?.supportsLanguage(language ) == true }?.speaker
    }

    private fun getSpeaker(ttsType: TTSType, language: Language): TtsEngine? {
        var speaker = ttsType.speaker
        var isEnable = speaker?.supportsLanguage(language) ?: false
        // For Chinese, the engine must also be enabled in AppConfig, not just support the
        // language.
        if(language == Language.ZH) isEnable = isEnable && AppConfig.supportsTts(ttsType)
        var hint: String? = null
        //不可用时，使用别的
        if(!isEnable) {
            speaker = getSpeakerByLanguage(language)
            hint  = "无法找到 $ttsType 对应的TTS引擎，或指定引擎不支持${language.name}语言，根据语言替换默认引擎-> $speaker"
        }
        hint?.let { println(it) }
        return speaker
    }

    fun speak(data: SpeakData, ttsType: TTSType): Observable<String> {
        val speaker = getSpeaker(ttsType, data.language)
        return speaker?.run {
            val file = FileUtils.getCacheFile(data, speaker.getTtsType())
            // A zero-length cache file counts as missing, so the engine is asked to speak again.
            if (file.exists() && file.length() > 0) {
                Observable.just(file.absolutePath)
            } else {
                // The engine's suspend speak runs blocking on an IO thread; a failed Rest becomes
                // an onError signal.
                Observable.fromCallable { runBlocking { speak(data) } }
                    .flatMap { rest ->
                        rest.value?.let { Observable.just(it) }
                            ?: Observable.error<String>(rest.error ?: MessageException(rest.msg))
                    }
                    .subscribeOn(Schedulers.io())
            }
        } ?: Observable.error<String>(MessageException("该语言无法识别"))
    }
}
