/*
 * Keeps the app's translation settings in one process-wide object, reading the engine, TTS, OCR
 * and speed choices from the "settings" preferences on first use. Each setter changes the shared
 * curSetting, hands it back to transSettingLd so observers refresh, then saves the choice with a
 * synchronous commit(). The language pair is kept apart in transLanguageData and is changed
 * through postValue.
 */
package com.drarorix.base.manager

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.drarorix.base.TransBaseApp
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.trans.base.TransLanguage
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType

object TransSettings {

    /**
     * Must stay above curSetting: object properties initialize in order, and curSetting's
     * initializer reads preferences through this.
     */
    private val spManager = SpManager("settings")
    /**
     * A single mutable instance shared by every setter and by transSettingLd, so holders of
     * getCurSetting see later changes.
     */
    private val curSetting = TransSettingData(
        getEngine(),
        getSpeed(),
        getTTS(),
        getOcr(),
    )

    object KEYS {
        val KEY_TRANS_ENGINE = "KEY_TRANS_ENGINE"
        val KEY_TTS_ENGINE = "KEY_TTS_ENGINE"
        val KEY_OCR_ENGINE = "KEY_OCR_ENGINE"
        val KEY_TTS_SPEED = "KEY_TTS_SPEED"
    }

    /**
     * Starts with ZH as source and the module owner's target language as target.
     */
    val transLanguageData = MutableLiveData<TransLanguage>().apply {
        this.value = TransLanguage(
            Language.ZH,
            TransBaseApp.moduleOwer.targetLanguage,
        )
    }
    var transSettingLd = MutableLiveData<TransSettingData>().apply { this.value = curSetting }

    fun getSpManager(): SpManager {
        return spManager
    }

    fun getCurSetting(): TransSettingData {
        return curSetting
    }

    fun setTransLanguage(transLanguage: TransLanguage) {
        transLanguageData.postValue(transLanguage)
    }


    /**
     * Swaps in place, e.g. ZH→EN becomes EN→ZH, then posts that same instance; with no value set
     * it posts null.
     */
    fun swapTransLanguage() {
        val value: TransLanguage? = transLanguageData.value
        if (null != value) {
            val temp = value.target
            value.target = value.src
            value.src = temp
        }
        transLanguageData.postValue(value)
    }

    private fun getEngine(): Engine {
        val defValue = Engine.AUTO.engineName
        // A missing key yields the AUTO name, which resolves to Engine.AUTO.
        val value = spManager.sp.getString(KEYS.KEY_TRANS_ENGINE, defValue) as String
        return Engine.fromName(value)
    }

    fun setEngine(engine: Engine) {
        curSetting.tranEngine = engine
        // Reassigning the same instance still notifies observers; setValue must run on the main
        // thread.
        transSettingLd.value = curSetting
        spManager.sp.edit().putOrRemove(KEYS.KEY_TRANS_ENGINE, engine.engineName).commit()
    }

    fun setOcr(ocrType: OcrType) {
        curSetting.ocrType = ocrType
        transSettingLd.value = curSetting
        spManager.sp.edit().putOrRemove(KEYS.KEY_OCR_ENGINE, ocrType.name).commit()
    }

    private fun getTTS(): TTSType {
        val defValue = TTSType.AUTO.ttsName
        val value = spManager.sp.getString(KEYS.KEY_TTS_ENGINE, defValue) as String
        return TTSType.fromTTSName(value)
    }

    private fun getOcr(): OcrType {
        val defValue = OcrType.AUTO.ocrName
        val value = spManager.sp.getString(KEYS.KEY_OCR_ENGINE, defValue) as String
        return OcrType.fromName(value)
    }

    fun setTTS(type: TTSType) {
        curSetting.zhTTSType = type
        transSettingLd.value = curSetting
        spManager.sp.edit().putOrRemove(KEYS.KEY_TTS_ENGINE, type.ttsName).commit()
    }

    fun getSpeed(): SpeakSpeed {
        // Speed is read and stored by enum name, the other settings by their own name fields.
        val defValue = SpeakSpeed.NORMAL.name
        val value = spManager.sp.getString(KEYS.KEY_TTS_SPEED, defValue) as String
        return SpeakSpeed.from(value)
    }

    fun setSpeed(speed: SpeakSpeed) {
        curSetting.speed = speed
        transSettingLd.value = curSetting
        spManager.sp.edit().putOrRemove(KEYS.KEY_TTS_SPEED, speed.name).commit()
    }

    // Stores the value, or clears the key when there is none.
    private fun SharedPreferences.Editor.putOrRemove(key: String, value: String?): SharedPreferences.Editor {
        if (value == null) {
            remove(key)
        } else {
            putString(key, value)
        }
        return this
    }
}
