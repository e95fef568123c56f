/*
 * Speech engine contract: implementers fill languageMap, and both language support checks derive
 * from its keys.
 */
package trans.tts

import com.drarorix.base.common.Language
import com.drarorix.base.common.Rest
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData
import java.util.HashMap

interface TtsEngine {
    val languageMap: HashMap<Language, String>
    fun supportsLanguage(lang: Language): Boolean = languageMap.containsKey(lang)
    /**
     * Returns the map's live key view, so later map edits show through.
     */
    fun getSupportedLanguages(): Set<Language> = languageMap.keys
    suspend fun speak(speakData: SpeakData): Rest<String>

    fun getTtsType(): TTSType
}
