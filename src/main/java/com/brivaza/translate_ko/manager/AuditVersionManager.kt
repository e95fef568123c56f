/*
 * Decides whether the current version code and channel are flagged by a remote list, which is
 * cached in MMKV under "versions". clearVersionConfig is read from that cache on first access.
 * load fetches the audit_version config and parses its val field as ClearVersion JSON. On success
 * it replaces the value in memory and writes it back to the cache. shouldClear applies the config
 * only inside an install-age window.
 */
package com.brivaza.translate_ko.manager

import androidx.core.content.edit
import com.brivaza.translate_ko.App
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.repositories.trans.AppNetRepo
import app.engine.MmkvStore
import app.util.JsonUtils
import common.util.CommonUtils
import retrofit2.HttpException

object AuditVersionManager {

    private val prefs = MmkvStore("audit_version")

    /**
     * A failed read drops the stored key. A missing or unparseable value falls back to lists
     * holding only the current version code and channel, so isClearApp is true until load succeeds.
     */
    var clearVersionConfig: ClearVersion = run {
        // The empty default makes Gson return null, which leads to the fallback config.
        val string = try {
            prefs.prefs.getString("versions", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.removeKey("versions")
            ""
        }
        val adConfig: ClearVersion? = try {
            JsonUtils.gson.fromJson(string, ClearVersionToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        adConfig ?: ClearVersion(listOf(CommonUtils.getVersionCode(App.context)), listOf(CommonUtils.getChannel(App.context)), emptyList())
    }

    /**
     * Example: an install 10 hours old whose version and channel are both listed returns true. At
     * 15 hours or later, the result is false whatever the config says.
     */
    fun shouldClear(): Boolean {
        // only applies within the first 15 hours after install
        if (CommonUtils.elapsedMillis(App.context) >= 15 * 60 * 60 * 1000L) {
            return false
        }
        return clearVersionConfig.isClearApp()
    }

    suspend fun load(): Boolean {
        // A non-zero ret, an HTTP error or any other exception becomes a FAIL LoadRest rather than
        // propagating, so the caller only sees false.
        val response = try {
            val res = AppNetRepo.getConfig(key = "audit_version").await()
            when {
                res.ret != 0 -> {
                    LoadRest(null, RestState.FAIL, res.msg, res.toString(), null)
                }
                else -> {
                    LoadRest(res.data, RestState.SUCCESS, res.msg, error = null)
                }
            }
        } catch (e: HttpException) {
            LoadRest(null, RestState.FAIL, e.message ?: "", null, e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadRest(null, RestState.FAIL, "请求失败，请查看网络是否正常。", e.message ?: "", e)
        }
        val rest: LoadRest<ClearVersion> = if (!response.success) {
            LoadRest(null, RestState.FAIL, response.msg, response.deverMsg, response.error)
        } else {
            try {
                // The data must be a map. A failed cast lands in the outer catch and yields FAIL.
                val map = response.value as Map<*, *>
                val str = map["val"].toString()
                val config: ClearVersion? = try {
                    JsonUtils.gson.fromJson(str, ClearVersionToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A failed parse gives null, and so does a missing val, which becomes the text
                // "null". Both end as FAIL with the raw text as the exception message.
                if (config == null) {
                    val map = response.value as Map<*, *>
                    val str = map["val"].toString()
                    LoadRest(null, RestState.FAIL, "数据异常", null, Exception(str))
                } else {
                    LoadRest(config, RestState.SUCCESS, "", error = null)
                }
            } catch (e: Exception) {
                LoadRest(null, RestState.FAIL, "服务器数据异常，请稍后再试", "$response", e)
            }
        }
        // Memory is updated first, then the same value is committed synchronously, so the
        // initializer reads it on the next start.
        return if (rest.success) {
            rest.value!!.let { vl ->
                clearVersionConfig = vl
                val str = JsonUtils.toJson(vl)
                prefs.prefs.edit(true) { putString("versions", str) }
                true
            }
        } else {
            false
        }
    }

}
