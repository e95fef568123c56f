/*
 * Decides whether ads may be shown and which splash style to use. shouldShowAd checks its gates in
 * order: VIP status, audit clearing, the remote show_ad switch, then a minimum elapsed time.
 * loadSplashType returns the SplashType kept in cachedSplashType, and reads the persisted string
 * only when nothing is cached yet. load fetches the ad_setting config, parses its "val" JSON into
 * AdSettingConfig, and then updates both the cache and the stored string. The cache is set either
 * way, so a successful load replaces any type that loadSplashType chose earlier.
 */
package com.brivaza.translate_ko.ads

import app.engine.MmkvStore
import app.util.JsonUtils
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.manager.AuditVersionManager
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.repositories.trans.AppNetRepo
import common.util.CommonUtils
import retrofit2.HttpException

object AdSettings {

    /**
     * Keeps the last fetched splash_type across launches under the key "splash_type".
     */
    private val prefs = MmkvStore("ad_settings")

    /**
     * Shared by loadSplashType and load; once set, prefs are not read again, so a "random" type is
     * resolved once and then reused.
     */
    var cachedSplashType: SplashType?=null

    fun shouldShowAd(): Boolean {

        if (UserManager.getUserAsset().isVip()) {
            return false
        }
        if (AuditVersionManager.shouldClear()) {
            return false
        }

        //全局关闭广告开关
        val adEnable = AppConfig.commonConfig?.get("show_ad")
        // A missing or unparsable show_ad leaves ads enabled; only an explicit false turns them
        // off.
        if (adEnable != null) {
            val realEnable =
                if (adEnable is Boolean){
                    adEnable
                }else{
                    // Non-Boolean values are turned back into JSON and parsed as Boolean; if
                    // parsing fails the result is null, which keeps ads on.
                    JsonUtils.toJson(adEnable)?.let {
                        try {
                            JsonUtils.gson.fromJson<Boolean?>(
                                it,
                                ShowAdTypeToken().type
                            )
                        }catch (e: Exception){
                            e.printStackTrace()
                            null
                        }
                    }
                }
            if (realEnable != null && !realEnable) {
                return false
            }
        }


        //未满X分钟不出广告
        val elapsed = CommonUtils.elapsedMillis(App.getContext())

        // ad_delay_show counts minutes and defaults to 30 when it is absent or cannot be parsed.
        val delayTime = AppConfig.commonConfig?.get("ad_delay_show")?.let {
            if (it is Int) {
                it
            } else {
                JsonUtils.toJson(it)?.let {
                    try {
                        JsonUtils.gson.fromJson<Int?>(it, DelayAdTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        } ?: 30
        // For example, a delay of 30 requires elapsed to be at least 60*1000*30 = 1,800,000 ms
        // before ads show.
        return elapsed >= 60 * 1000 * delayTime
    }


    fun loadSplashType(): SplashType {
        if (cachedSplashType==null){
            // If reading fails, the key is removed so later reads do not hit the same stored
            // value, and "splash" is used instead.
            val value = try {
                prefs.prefs.getString("splash_type", "splash")?:"splash"
            }catch (e: Exception){
                e.printStackTrace()
                prefs.removeKey("splash_type")
                "splash"
            }
            cachedSplashType = SplashType.parse(value)
        }
        return cachedSplashType!!
    }

    /**
     * Returns true only when the config was fetched, parsed, cached and written to prefs.
     */
    suspend fun load(): Boolean {

        // The first stage turns the response into a LoadRest: a non-zero ret becomes FAIL with the
        // server msg, and a network or other exception becomes FAIL carrying that error.
        val valDir = try {
            val resp = AppNetRepo.getConfig(key = "ad_setting")
                .await()
            if (resp.ret != 0) {
                LoadRest(null, RestState.FAIL, resp.msg, resp.toString(), null)
            } else {
                LoadRest(resp.data, RestState.SUCCESS, resp.msg, error = null)
            }
        } catch (it: HttpException) {
            LoadRest(null, RestState.FAIL, it.message ?: "", null, it)
        } catch (it: Exception) {
            it.printStackTrace()
            LoadRest(
                null,
                RestState.FAIL,
                "请求失败，请查看网络是否正常。",
                it.message ?: "",
                it
            )
        }.let {
            // The second stage passes failures through; on success it expects data to be a map
            // whose "val" entry holds the AdSettingConfig JSON.
            if (!it.success) {
                LoadRest(value = null, state = RestState.FAIL, msg = it.msg, deverMsg = it.deverMsg, error = it.error)
            } else {
                try {
                    val dir = (it.value as Map<String, Any>)
                        .get("val")
                        .toString()
                        .let { psdir ->
                            try {
                                JsonUtils.gson.fromJson<AdSettingConfig>(psdir, AdSettingConfigTypeToken().type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    // A null parse result is reported as a data error, with the raw "val" text in
                    // the exception.
                    if (dir != null) {
                        LoadRest(dir, RestState.SUCCESS, "", error = null)
                    } else {
                        LoadRest(
                            null,
                            RestState.FAIL,
                            "数据异常",
                            null,
                            java.lang.Exception((it.value as Map<String, Any>).get("val").toString())
                        )
                    }
                } catch (e: Exception) {
                    // Also catches a ClassCastException when data is not a map.
                    LoadRest(
                        null, RestState.FAIL, "服务器数据异常，请稍后再试", it.toString(), e
                    )
                }
            }
        }
        // On failure neither the cache nor prefs is changed.
        if (!valDir.success) {
            CommonUtils.logE(this,"load fail :" + valDir.error)
        } else {

            val adSettingConfig = valDir.value as AdSettingConfig
            // The cache is updated before the prefs write, so loadSplashType returns the new type
            // right away.
            cachedSplashType = SplashType.parse(adSettingConfig.splash_type)
            prefs.prefs.edit().run {
                putString("splash_type", adSettingConfig.splash_type)
                commit()
            }
            return true
        }
        return false
    }

}
