/*
 * Keeps the app-wide translation engine, OCR type, speech speed, voice and current language pair,
 * saved as strings in a key-value store under fixed keys. On first access, init reads each key,
 * falls back to AUTO or NORMAL when a value is missing or unknown, and removes any key whose read
 * throws. It then builds one shared TtsConfig and seeds the LiveData holders. Each setter changes
 * that same TtsConfig in place, writes its key only when the value changed, and always posts the
 * object so observers refresh.
 */
package app.engine

import android.util.Log
import app.core.AppHolder
import app.translate.engine.LanguagePair
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType
import androidx.lifecycle.MutableLiveData

object EngineSettings {

    val prefStore = MmkvStore("settings")

    val engineState: TtsConfig

    val languageLive = MutableLiveData<LanguagePair>()//当前语言

    var engineStateLive: MutableLiveData<TtsConfig>

    /**
     * Also used by init. A read that throws drops the key, and a stored name matching no
     * SpeakSpeed constant gives NORMAL.
     */
    fun loadSpeed(): SpeakSpeed {
        val ttsSpeed: String = try {
            prefStore.prefs.getString("KEY_TTS_SPEED", SpeakSpeed.NORMAL.name)
                ?: SpeakSpeed.NORMAL.name
        } catch (e: Exception) {
            e.printStackTrace()
            prefStore.removeKey("KEY_TTS_SPEED")
            SpeakSpeed.NORMAL.name
        }
        val speed: SpeakSpeed =
            SpeakSpeed.values().firstOrNull { it.name == ttsSpeed } ?: SpeakSpeed.NORMAL
        return speed
    }

    /*设置语言*/
    fun setTransLanguage(transLanguage: LanguagePair) {
        languageLive.postValue(transLanguage)
        val editor = prefStore.prefs.edit()
        // Init reads this back by splitting on a colon and needs exactly two names, so the pair's
        // string form must follow that shape to be restored.
        editor.putString("KEY_TRANS_LANGUAGE", "${transLanguage}")
        // commit writes synchronously, so the value is on disk before the method returns.
        editor.commit()
    }

    /*设置引擎*/
    fun setEngine(engine: Engine) {

        Log.e("Engine", "set ${engine.engineName}")

        // This is the shared instance, so the change below is seen by anyone holding the object
        // from engineStateLive.
        val retV: TtsConfig = engineState

        if (retV.engine != engine) {
            retV.engine = engine
            val editor = prefStore.prefs.edit()
            editor.putString("KEY_TRANS_ENGINE", engine.engineName)
            editor.commit()
        }
        // Posted even when nothing changed. Observers get the same instance again, not a copy.
        engineStateLive.postValue(engineState)
    }

    /*设置OCR*/
    fun setOcrType(ocrType: OcrType) {

        val retV: TtsConfig = engineState

        if (retV.ocrType != ocrType) {
            retV.ocrType = ocrType
            val editor = prefStore.prefs.edit()
            // Saved under the enum constant name, which is what init parses with valueOf.
            editor.putString("KEY_OCR_ENGINE", ocrType.name)
            editor.commit()
        }
        engineStateLive.postValue(engineState)
    }


    /*设置语速*/
    fun setSpeed(speed: SpeakSpeed) {
        val retV: TtsConfig = engineState

        if (retV.speed != speed) {
            retV.speed = speed
            val editor = prefStore.prefs.edit()
            editor.putString("KEY_TTS_SPEED", speed.name)
            editor.commit()
        }
        engineStateLive.postValue(engineState)
    }

    /*设置语音*/
    fun setTtsType(type: TTSType) {
        val retV: TtsConfig = engineState

        if (retV.zhTtsType != type) {
            retV.zhTtsType = type
            val editor = prefStore.prefs.edit()
            // Saved under ttsName, the same field init matches against when reloading.
            editor.putString("KEY_TTS_ENGINE", type.ttsName)
            editor.commit()
        }
        engineStateLive.postValue(engineState)
    }

    init {

        val trantEngine: String = try {
            prefStore.prefs.getString(
                "KEY_TRANS_ENGINE",
                Engine.AUTO.engineName
            )?:Engine.AUTO.engineName
        }catch (e: Exception){
            e.printStackTrace()
            prefStore.removeKey("KEY_TRANS_ENGINE")
            Engine.AUTO.engineName
        }

        Log.e("Engine",trantEngine)

        // A stored name matching no constant, such as one left by an older enum set, falls back to
        // AUTO.
        val engine: Engine =
            Engine.values().firstOrNull { it.engineName == trantEngine } ?: Engine.AUTO

        //speed
        val speed: SpeakSpeed = loadSpeed()

        //tts
        val ttsEngine: String = try {
            prefStore.prefs.getString(
                "KEY_TTS_ENGINE",
                TTSType.AUTO.ttsName
            )?:TTSType.AUTO.ttsName
        }catch (e: Exception){
            e.printStackTrace()
            prefStore.removeKey("KEY_TTS_ENGINE")
            TTSType.AUTO.ttsName
        }
        val ttsType: TTSType =
            TTSType.values().firstOrNull { it.ttsName == ttsEngine } ?: TTSType.AUTO

        val ocrEngine: String = try {
            prefStore.prefs.getString(
                "KEY_OCR_ENGINE",
                OcrType.AUTO.ocrName
            )?:OcrType.AUTO.ocrName
        }catch (e: Exception){
            e.printStackTrace()
            prefStore.removeKey("KEY_OCR_ENGINE")
            OcrType.AUTO.ocrName
        }

        // Only an exact constant name parses, and any other string gives AUTO.
        val ocrType: OcrType = try {
            OcrType.valueOf(ocrEngine)
        }catch (e: Exception){
            OcrType.AUTO
        }

        engineState = TtsConfig(engine, speed, ttsType,ocrType)
        // Created after engineState exists so the first observer sees the loaded settings.
        engineStateLive = MutableLiveData(engineState)

        //lang
        val lang: String = try {
            prefStore.prefs.getString(
                "KEY_TRANS_LANGUAGE",
                ""
            )?:""
        }catch (e: Exception){
            e.printStackTrace()
            prefStore.removeKey("KEY_TRANS_LANGUAGE")
            ""
        }
        // Only a stored value with exactly one colon, where both sides parse with Language.findByName,
        // gives a pair; an empty or malformed value falls through to the default below.
        var langState = lang.split(":")
        var lp: LanguagePair? = null
        // For example, "EN:FR" splits into two parts and is tried, while "" splits into one part
        // and is skipped.
        if (langState.size==2){
            val from = Language.findByName(langState[0])
            if (from!=null){
                val to = Language.findByName(langState[1])
                if (to!=null){
                    lp = LanguagePair(from,to)
                }
            }
        }
        if (lp==null)
            lp = LanguagePair(Language.ZH, AppHolder.moduleOwner.defaultLanguage())
        // postValue applies on the main thread later, so languageLive.value may still be null
        // right after init.
        languageLive.postValue(lp!!)
    }


}
