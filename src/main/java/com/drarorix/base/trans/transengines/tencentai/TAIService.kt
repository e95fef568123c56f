/*
 * Declares two form-encoded POST calls, speech synthesis and text translation, and lazily builds
 * one Retrofit implementation that all callers share through service. Every request goes through
 * an OkHttp client with 5, 10 and 20 second connect, write and read timeouts and SignInterceptor.
 * transText wraps the translation call as an Observable whose blocking execute runs on the IO
 * scheduler.
 */
package com.drarorix.base.trans.transengines.tencentai

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

interface TAIService {

    /**
     * The fields travel form-encoded in the request body. The path starts with "/", so it replaces
     * any path given in the base URL.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "needSign: needSign")
    @POST("/fcgi-bin/aai/aai_tts")
    fun synthesize(
        @Field("text") text: String,
        @Field("aht") aht: Int,
        @Field("apc") apc: Int,
        @Field("speed") speed: Int,
        @Field("volume") volume: Int,
        @Field("format") format: Int,
        @Field("speaker") speaker: Int,
    ): Call<TAIVoidResp>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "needSign: needSign")
    @POST("/fcgi-bin/nlp/nlp_texttranslate")
    fun textTranslate(
        @Field("source") source: String,
        @Field("target") target: String,
        @Field("text") text: String,
    ): Call<TAITransTextResp>

    companion object {

        // The lazy block runs once, on first access.
        val service: TAIService by lazy {
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(SignInterceptor())
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(app.net.urls.Hosts.local("https://api.ai.qq.com"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            retrofit.create(TAIService::class.java)
        }
    }
}

/**
 * Text translation as an Observable: the call runs on an IO thread, and an HTTP failure or a
 * missing body becomes an onError signal.
 */
fun TAIService.transText(source: String, target: String, text: String): Observable<TAITransTextResp> =
    Observable.fromCallable {
        // execute blocks the calling thread; subscribeOn below puts that thread on an IO worker.
        val resp = textTranslate(source, target, text).execute()
        // A 2xx reply with a nonzero ret still passes through here, so callers must check success.
        resp.body() ?: throw com.drarorix.base.MessageException("翻译失败，请重试", deverMsg = "code=${resp.code()}, msg=${resp.message()}")
    }.subscribeOn(Schedulers.io())
