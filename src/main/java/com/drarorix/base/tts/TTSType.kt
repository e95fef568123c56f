/*
 * Lists the selectable speech engines with their display names. Each constant except AUTO
 * overrides speaker to return its engine's shared instance.
 */
package com.drarorix.base.tts

import androidx.annotation.Keep
import trans.tts.TtsEngine
import com.drarorix.base.tts.baidu.BaiduSpeaker
import com.drarorix.base.tts.tencent.TencentSpeaker
import com.drarorix.base.tts.tencentai.TencentAiSpeaker

@Keep
enum class TTSType(val ttsName: String) {
    BAIDU("百度") {
        override val speaker get() = BaiduSpeaker.speaker
    },
    TENCENT_AI("腾讯AI") { override val speaker get() = TencentAiSpeaker.speaker },
    TENCENT("腾讯云") { override val speaker get() = TencentSpeaker.speaker },
    /**
     * AUTO returns null, so any code that reads speaker must handle a missing engine.
     */
    AUTO("自动(推荐)") { override val speaker: TtsEngine? get() = null };

    /**
     * A getter, evaluated on each read rather than stored.
     */
    abstract val speaker: TtsEngine?

    companion object {
        /**
         * Looks a stored ttsName up; an unknown name gives AUTO.
         */
        fun fromTTSName(name: String?): TTSType = values().firstOrNull { it.ttsName == name } ?: AUTO
    }
}
