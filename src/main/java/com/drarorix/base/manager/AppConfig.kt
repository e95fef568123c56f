/*
 * Keeps two remote configs in memory and caches each as JSON in the "configs" store: a common
 * key/value map and a translation settings object. The init block reloads the cached map when the
 * object is first used. autoRefresh loads translation settings, reusing the cache while it is
 * unexpired, then fetches the common map. getTransSetting returns the in-memory value at once and
 * starts a background refresh if that value is missing or expired, so callers can briefly see
 * stale or null settings.
 */
package com.drarorix.base.manager

import androidx.lifecycle.MutableLiveData
import app.engine.MmkvStore
import app.util.JsonUtils.gson as appJson
import app.util.toJson
import com.google.gson.reflect.TypeToken
import com.drarorix.base.common.Engine
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.repositories.trans.AppNetRepo
import com.drarorix.base.repositories.trans.datas.AppVersionBean
import com.drarorix.base.repositories.trans.datas.TransSettingResp
import com.drarorix.base.tts.TTSType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppConfig {
    private val prefs = MmkvStore("configs")
    suspend fun autoRefresh() {
        refreshTransEnginConfig(true)
        refrehNormalConfig()
    }
    //检查更新
    val appVersion = MutableLiveData<LoadRest<AppVersionBean>>()
    fun checkUpdate() {
        GlobalScope.launch(Dispatchers.Main) {
            // postValue is used for both steps, so observers may only receive the final result
            // instead of the loading state.
            appVersion.postValue(LoadRest(null, state = RestState.LOADING, msg = "正在检查更新"))
            appVersion.postValue(AppNetRepo.getAppVersion())
        }
    }
    val configLoaded = MutableLiveData<Boolean>()
    var commonConfig:Map<String,Any?> ?= null
    fun getCommentRecommandMarket():String{
        // Returns empty when the map or key is missing, but a key present with a null value yields
        // the text "null" through the template.
        return if(commonConfig?.containsKey("comment_recommand_market") == true) "${commonConfig!!["comment_recommand_market"]}" else ""
    }

    var transSetting:TransSettingResp ?= null
    // JVM name differs from the property's getter, which has the same signature.
    @JvmName("transSettingOrRefresh")
    fun getTransSetting(): TransSettingResp? {
        val ret = transSetting
        // A null or expired value starts a refresh with checkExpire false, which always goes to
        // the network.
        if(ret?.expire() ?: true){
            GlobalScope.launch {
                refreshTransEnginConfig(false)
            }
        }
        // The launch is not awaited, so this usually returns the same value read above.
        return transSetting
    }

    fun supportsOcrType(ocrType: OcrType):Boolean{
        // A null setting or null list counts as supported, so before settings load every OCR type
        // passes.
        return getTransSetting()?.ocrTypes?.contains("${ocrType.name}") ?: true
    }

    fun supportsEngine(engine:Engine):Boolean{
        return getTransSetting()?.tranEngine?.contains("${engine.name}") ?: true
    }

    fun supportsTts(ttsType: TTSType):Boolean{
        return getTransSetting()?.tts?.contains("${ttsType.name}") ?: true
    }

    private suspend fun refrehNormalConfig() {
        var respResult = AppNetRepo.getCommonConfig()
        // On failure the map, the cache and configLoaded are all left unchanged.
        if (respResult.success) {
            commonConfig = respResult.value
            respResult.value?.let {
                val stringResult = toJson(it)
                val editor = prefs.prefs.edit()
                editor.putString("common_config", stringResult)
                editor.commit()
            }
            configLoaded.postValue(true)
        }
    }

    suspend fun refreshTransEnginConfig(checkExpire:Boolean) {
        var oldTransEngineOpsStr = ""
        val oldTransEngineOps: TransSettingResp?
        try {
            oldTransEngineOpsStr = prefs.prefs.getString("trans_engine_config", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            // After a failed read the string stays empty, and Gson parses that to null.
            prefs.removeKey("trans_engine_config")
        }
        oldTransEngineOps = try {
            appJson.fromJson<TransSettingResp>(oldTransEngineOpsStr, object : TypeToken<TransSettingResp>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Only a parsed, unexpired cache skips the network; a forced call always fetches.
        if(checkExpire && oldTransEngineOps?.expire() == false){
            transSetting = oldTransEngineOps
            return
        }
        var respResult = AppNetRepo.getTransSettings()
        if (respResult.success) {
            // A success with a null value stores an empty string and sets transSetting to null.
            val stringResult = respResult.value?.let { toJson(it) } ?: ""
            val editor = prefs.prefs.edit()
            editor.putString("trans_engine_config", stringResult)
            editor.commit()
        }
        // On failure the cached value is kept even if it has expired.
        val ret = if (respResult.success) respResult.value else oldTransEngineOps
        transSetting = ret
    }

    init {
        var commonConfigStr = ""
        try {
            commonConfigStr = prefs.prefs.getString("common_config", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.removeKey("common_config")
        }
        commonConfig = try {
            appJson.fromJson<Map<String,Any>>(commonConfigStr, object : TypeToken<Map<String,Any>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
