/*
 * Exposes one shared Retrofit TranslateApi client and wraps its calls so that server and network
 * failures come back as a LoadRest rather than an exception. getConfig starts a fetch of one named
 * server config entry. getAppVersion, getCommonConfig and getTransSettings await it, map a nonzero
 * ret or a caught exception to a FAIL result, and otherwise parse the entry's "val" JSON text into
 * their own type. feedBack posts feedback and maps the reply the same way, without that parsing
 * step. The client is built on first use, so ApiConfig.baseUrl is read once and later changes to
 * it are not seen.
 */
package com.drarorix.base.repositories.trans

import com.drarorix.base.net.UserAgentInterceptor
import app.daily.network.ApiConfig
import app.daily.network.HeaderInterceptor
import app.daily.network.TranslateApi
import app.util.JsonUtils
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.repositories.trans.datas.AppVersionBean
import com.drarorix.base.repositories.trans.datas.TransSettingResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * As a singleton object, every caller shares the one service built on first access.
 */
object AppNetRepo {

    /**
     * Paths of the config and feedback endpoints, resolved against ApiConfig.baseUrl.
     */
    private const val CONFIG_URL = "app/getConfig"
    private const val FEEDBACK_URL = "app/feedback"

    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still build a single
     * client. The Gson converter parses JSON bodies, and the coroutine adapter lets TranslateApi
     * methods return Deferred.
     */
    private val service by lazy {
        // Interceptors run in the order they are added, so HeaderInterceptor runs before
        // UserAgentInterceptor on every request.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .addInterceptor(HeaderInterceptor())
                    .addInterceptor(UserAgentInterceptor())
                    .build()
            )
            .baseUrl(ApiConfig.baseUrl)
            .build().create(TranslateApi::class.java)
    }


    /**
     * Hands out the shared client so callers can reach TranslateApi endpoints that have no wrapper
     * here.
     */
    fun getApi(): TranslateApi {
        return service
    }

    /**
     * Fetches one server config entry (ckey = key); its "val" field holds the JSON text.
     */
    fun getConfig(key: String): Deferred<BaseResp<Map<String, Any>?>> {
        // Returns the pending reply without awaiting it; a non-2xx HTTP status surfaces from await
        // as HttpException, which each wrapper below catches.
        return service.fetchSettings(CONFIG_URL, key)
    }


    /**
     * 反馈
     */
    suspend fun feedBack(
        deviceName: String,
        content: String
    ): LoadRest<String> {
        // Exceptions other than cancellation become a FAIL LoadRest instead of propagating.
        return try {
            service.postFeedback(
                FEEDBACK_URL,
                content = content,
                contactUs = deviceName
            ).await().let {
                // ret 0 is the server's success code, as in BaseResp.success; otherwise the server
                // msg becomes the user message and the whole reply text becomes the developer
                // detail.
                if (it.ret != 0) {
                    LoadRest<String>(null, RestState.FAIL, it.msg, it.toString(), null)
                } else {
                    LoadRest(it.data, RestState.SUCCESS, it.msg, error = null)
                }
            }
        } catch (e: HttpException) {
            // HTTP status failures keep the exception message and the exception itself, with no
            // developer detail.
            LoadRest(null, RestState.FAIL, e.message ?: "", null, e)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates; this catch must stay above the
            // generic Exception catch, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure, such as an I/O error or an unreadable body, gets a fixed
            // network-failure message for the user and the exception text as developer detail.
            LoadRest(
                null, RestState.FAIL,
                "请求失败，请查看网络是否正常。", e.message ?: "", e
            )
        }
    }


    /**
     * 获取可更新的最新控制版本
     */
    suspend fun getAppVersion(): LoadRest<AppVersionBean> {
        // Works in two stages: this first try turns the raw reply into a LoadRest holding the
        // config map, and the let below parses that map's "val" JSON into AppVersionBean.
        return try {
            getConfig(
                key = "app_version_info"
            ).await().let {
                if (it.ret != 0) {
                    LoadRest<Map<String, Any?>>(null, RestState.FAIL, it.msg, it.toString(), null)
                } else {
                    LoadRest<Map<String, Any?>>(it.data, RestState.SUCCESS, it.msg, error = null)
                }
            }
        } catch (e: HttpException) {
            LoadRest<Map<String, Any?>>(null, RestState.FAIL, e.message ?: "", null, e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadRest<Map<String, Any?>>(
                null, RestState.FAIL,
                "请求失败，请查看网络是否正常。", e.message ?: "", e
            )
        }
            .let { loadRest ->
                if (!loadRest.success) {
                    // A failure from the first stage keeps its message, developer detail and
                    // error, retyped to the target type.
                    LoadRest<AppVersionBean>(null, RestState.FAIL, loadRest.msg, loadRest.deverMsg, loadRest.error)
                } else {
                    // If the server sent ret 0 with null data, value!! throws here and the outer
                    // catch reports it as a FAIL.
                    try {
                        // 配置内容是 "val" 字段中的 JSON 字符串
                        loadRest.value!!["val"].toString().let {
                            // Parse errors are printed and swallowed, which leaves res null so the
                            // check below reports them.
                            var res: AppVersionBean? = null
                            try {
                                res = JsonUtils.fromJson<AppVersionBean>(it, object : TypeToken<AppVersionBean>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (res == null) {
                                // The raw text becomes the exception message, so logs show what
                                // failed to parse; a missing "val" key shows up as "null".
                                val msg = loadRest.value!!["val"].toString()
                                LoadRest<AppVersionBean>(null, RestState.FAIL, "数据异常", null, Exception(msg))
                            } else {
                                LoadRest(res, RestState.SUCCESS, "", error = null)
                            }
                        }
                    } catch (e: Exception) {
                        // Catches failures outside the parse itself; the developer detail is the
                        // whole first-stage result text.
                        LoadRest<AppVersionBean>(
                            null, RestState.FAIL,
                            "服务器数据异常，请稍后再试", loadRest.toString(), e
                        )
                    }
                }
            }
    }


    /**
     * 获取系统配置
     */
    suspend fun getCommonConfig(): LoadRest<Map<String, Any?>> {
        // Same two stages as getAppVersion with key "common_config", but "val" is parsed into a
        // plain map, so callers read its settings by key.
        return try {
            getConfig(
                key = "common_config"
            ).await().let {
                if (it.ret != 0) {
                    LoadRest<Map<String, Any?>>(null, RestState.FAIL, it.msg, it.toString(), null)
                } else {
                    LoadRest<Map<String, Any?>>(it.data, RestState.SUCCESS, it.msg, error = null)
                }
            }
        } catch (e: HttpException) {
            LoadRest<Map<String, Any?>>(null, RestState.FAIL, e.message ?: "", null, e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadRest<Map<String, Any?>>(
                null, RestState.FAIL,
                "请求失败，请查看网络是否正常。", e.message ?: "", e
            )
        }
            .let { loadRest ->
                if (!loadRest.success) {
                    LoadRest<Map<String, Any?>>(null, RestState.FAIL, loadRest.msg, loadRest.deverMsg, loadRest.error)
                } else {
                    try {
                        loadRest.value!!["val"].toString().let {
                            var res: Map<String, Any?>? = null
                            try {
                                // The anonymous TypeToken subclass keeps the full Map<String,
                                // Any?> type at runtime for the parser.
                                res = JsonUtils.fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (res == null) {
                                val msg = loadRest.value!!["val"].toString()
                                LoadRest<Map<String, Any?>>(null, RestState.FAIL, "数据异常", null, Exception(msg))
                            } else {
                                LoadRest(res, RestState.SUCCESS, "", error = null)
                            }
                        }
                    } catch (e: Exception) {
                        LoadRest<Map<String, Any?>>(
                            null, RestState.FAIL,
                            "服务器数据异常，请稍后再试", loadRest.toString(), e
                        )
                    }
                }
            }
    }


    /**
     * Fetches the "trans_engine_setting" entry through the same two stages, parses "val" into
     * TransSettingResp, then stamps the fetch time.
     */
    suspend fun getTransSettings(): LoadRest<TransSettingResp> {
        return try {
            getConfig(
                key = "trans_engine_setting"
            ).await().let {
                if (it.ret != 0) {
                    LoadRest<Map<String, Any?>>(null, RestState.FAIL, it.msg, it.toString(), null)
                } else {
                    LoadRest<Map<String, Any?>>(it.data, RestState.SUCCESS, it.msg, error = null)
                }
            }
        } catch (e: HttpException) {
            LoadRest<Map<String, Any?>>(null, RestState.FAIL, e.message ?: "", null, e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadRest<Map<String, Any?>>(
                null, RestState.FAIL,
                "请求失败，请查看网络是否正常。", e.message ?: "", e
            )
        }
            .let { loadRest ->
                if (!loadRest.success) {
                    LoadRest<TransSettingResp>(null, RestState.FAIL, loadRest.msg, loadRest.deverMsg, loadRest.error)
                } else {
                    try {
                        loadRest.value!!["val"].toString().let {
                            var res: TransSettingResp? = null
                            try {
                                res = JsonUtils.fromJson<TransSettingResp>(it, object : TypeToken<TransSettingResp>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (res == null) {
                                val msg = loadRest.value!!["val"].toString()
                                LoadRest<TransSettingResp>(null, RestState.FAIL, "数据异常", null, Exception(msg))
                            } else {
                                LoadRest(res, RestState.SUCCESS, "", error = null)
                            }
                        }
                    } catch (e: Exception) {
                        LoadRest<TransSettingResp>(
                            null, RestState.FAIL,
                            "服务器数据异常，请稍后再试", loadRest.toString(), e
                        )
                    }
                }
            }
            .apply {
                // Only a successful result has a value, so only parsed settings get loadTime, the
                // wall-clock milliseconds when this call finished.
                value?.loadTime = System.currentTimeMillis()
            }
    }


}
