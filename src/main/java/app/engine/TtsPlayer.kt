/*
 * Turns a text request into a playable audio path for the sound player. Prerecorded voice texts
 * pass straight through. Other texts go to a TTS speaker taken from the configured type or from a
 * fallback. A non-empty cached speech file is reused instead of synthesizing again.
 */
package app.engine

import androidx.lifecycle.LifecycleOwner
import common.util.CommonUtils
import app.strings.StringResources
import app.util.CacheFiles
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.common.VoiceLanguageText
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.manager.SoundPlayer
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData

class TtsPlayer(lifecycleOwer: LifecycleOwner) : SoundPlayer<Any>(lifecycleOwer) {

    override fun onStop() {
    }

    override suspend fun requestVoice(request: Any): Rest<String> {
        // Any request that is not a LanguageText throws a ClassCastException here.
        request as LanguageText

        if (request is VoiceLanguageText) {
            return Rest.success(request.voiceFile)
        }

        val data = SpeakData(request.text, request.language, EngineSettings.loadSpeed())
        var config = EngineSettings.engineState.zhTtsType

        var speaker = config.speaker

        // The configured type is tried for every language, and for Chinese it must also pass
        // AppConfig.supportsTts.
        if (speaker == null || !speaker.supportsLanguage(data.language) || data.language == Language.ZH && !AppConfig.supportsTts(config)) {
            // The fallback takes the first TTSType in declaration order whose speaker supports the
            // language. For English the filter lets every type through, so all types are scanned.
            speaker =
                TTSType.values().filter { if (data.language == Language.ZH) AppConfig.supportsTts(it) else true }
                    .firstOrNull { it.speaker?.supportsLanguage(data.language) == true }
                    ?.let {
                        it.speaker
                    }
            println("无法找到 ${config} 对应的TTS引擎，或指定引擎不支持${data.language.name}语言，根据语言替换默认引擎-> $speaker")
        }

        if (speaker == null) {
            return Rest.fail<String>(MessageException(CommonUtils.getString(StringResources.not_support_language)))
        }

        val cacheFile = CacheFiles.speechCacheFile(data, speaker.getTtsType())
        return if (cacheFile.exists() && cacheFile.length() > 0L) {
            Rest.success(cacheFile.absolutePath)
        } else {
            return speaker.speak(data)
        }
    }
}
