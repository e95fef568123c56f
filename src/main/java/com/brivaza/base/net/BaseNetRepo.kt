/*
 * Base for Retrofit repositories that share one lazily built `OkHttpClient` between a typed API
 * service and a raw download service. Every request gets channel, version, package, platform,
 * distribution and User-Agent headers added by an interceptor. Subclasses give the base URL and
 * may adjust the builders through the `process` and `processDownload` hooks, which run just before
 * each builder is built. The two `download` overloads run synchronously and report the outcome as
 * a `Rest` instead of throwing.
 */
package com.brivaza.base.net

import android.util.Log

import androidx.annotation.WorkerThread

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.IOUtils
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.getPayChannel
import com.brivaza.base.utils.getVersion
import com.brivaza.translate_ko.repos.net.CookieJarImpl

import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseNetRepo<T>(
    private val useCookie: Boolean,
    debug: Boolean = false,
) {
    // Request logging stays off whatever debug is passed
    private val DEBUG = false
    private var mService: T? = null

    open fun processDownload(builder: Retrofit.Builder) {
    }

    @WorkerThread
    fun download(url: String, headers: Map<String, String>? = null): Rest<ByteArray> {
        // A non-2xx status, a null body and any exception each turn into `Rest.fail`; only a 2xx
        // response with a body turns into `Rest.success`.
        return try {
            val resp = downloadService.download(url, headers ?: emptyMap()).execute()
            if (!resp.raw().isSuccessful) {
                Rest.fail(msg = "请求失败", errMsg = resp.errorBody()?.string())
            } else {
                val bs = resp.body()?.bytes()
                if (bs == null) Rest.fail(msg = "请求失败")
                else Rest.success(bs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e = e, msg = "请求失败")
        }
    }

    @WorkerThread
    fun download(url: String, output: OutputStream, headers: Map<String, String>? = null): Rest<Boolean> {
        return try {
            val resp = downloadService.download(url, headers ?: emptyMap()).execute()
            if (!resp.raw().isSuccessful) {
                Rest.fail(msg = "请求失败", errMsg = resp.errorBody()?.toString())
            } else {
                val ins = resp.body()?.byteStream()
                // A null body counts as a failed copy.
                val copy = ins?.let { IOUtils.copy(it, output, false) } ?: false
                // The input stream is closed here whatever the copy returned; the caller's
                // `output` is not closed here.
                IOUtils.close(ins)
                if (!copy) {
                    Rest.fail(msg = "下载失败")
                } else {
                    Rest.success(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e = e, msg = "请求失败")
        }
    }

    open fun process(builder: Retrofit.Builder) {
    }

    open fun process(builder: OkHttpClient.Builder) {
    }

    fun clearCookie() {
        (client.cookieJar as? CookieJarImpl)?.clear()
    }

    abstract fun baseUrl(): String

    /**
     * Built on first use and then reused for every later call.
     */
    fun service(): T {
        if (mService == null) {
            mService = generateService()
        }
        return mService!!
    }

    /**
     * Open so a subclass can replace the whole client. The header interceptor is added before
     * `process(builder)`, and interceptors run in the order they were added, so interceptors added
     * by a subclass already see these headers.
     */
    open fun generateHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(100, TimeUnit.SECONDS)
        builder.addInterceptor {
            val request = it.request().newBuilder()

            request.addHeader("channelName", getChannel(JaBaseApp.context))
            request.addHeader("versionCode", getVersion(JaBaseApp.context).toString())
            request.addHeader(
                "packageName",
                JaBaseApp.context.packageName
            )
            request.addHeader("platformType", "2")
            // The `distribution` header is sent only when a pay channel is available.
            getPayChannel(JaBaseApp.context)?.let {
                request.addHeader("distribution", it)
            }
            // OkHttp rejects header values that contain characters outside its allowed set. In
            // that case the User-Agent is sent URL-encoded.
            try {
                request.addHeader("User-Agent", UserAgent.getUserAgent())
            } catch (e: Exception) {
                request.addHeader("User-Agent", URLEncoder.encode(UserAgent.getUserAgent()))
            }
            it.proceed(request.build())
        }
        // With cookies enabled, the jar keeps its cookies in a shared store, so several
        // repositories see the same cookies.
        if (useCookie)
            builder.cookieJar(CookieJarImpl())
        process(builder)
        if (DEBUG) {
            builder.addInterceptor(
                LoggingInterceptor.Builder()
                    .setLevel(Level.BASIC)
                    .tag("BaseNetRepo")
                    .log(Log.VERBOSE)
                    .build()
            )
        }
        return builder.build()
    }

    val httpClient: OkHttpClient
        get() = client

    /**
     * Created once on first access, either through `httpClient`, `clearCookie` or one of the
     * services. After that, both services use this same instance.
     */
    private val client by lazy { generateHttpClient() }

    fun generateService(): T {
        val builder = Retrofit.Builder()
        with(builder) {
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(client)
            baseUrl(baseUrl())
            // Runs after `baseUrl(...)`, so an override can still replace the base URL or the
            // converters.
            process(builder)
            val service = build()
            // The service interface is read from the generic argument of the direct superclass.
            // The subclass must therefore extend `BaseNetRepo` directly with a concrete type, such
            // as `class ApiRepo : BaseNetRepo<ApiService>`; otherwise this cast fails.
            val serviceClass = ((javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<T>)
            return service.create(serviceClass)
        }
    }

    private val downloadService by lazy {
        val builder = Retrofit.Builder()
        with(builder) {
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(client)
            processDownload(builder)
            val service = build()
            return@lazy service.create(IDownloadNetService::class.java)
        }
    }
}
