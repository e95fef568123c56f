/*
 * Retrofit definition of the form-encoded translate call. Each parameter becomes a form field
 * named by its @Field, the call returns a Deferred through the coroutine call adapter, and Gson
 * parses the body into BaiduResp. The shared service is built lazily on first use and reused after
 * that.
 */
package com.drarorix.base.trans.transengines.baidu

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.converter.gson.GsonConverterFactory

interface BaiduTransService {

    /**
     * The path starts with a slash, so Retrofit resolves it against the base URL's host and drops
     * any path the base URL has.
     */
    @POST("/api/trans/vip/translate")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    fun translate(@Field("q") text:String,
                  @Field("from") from:String,
                  @Field("to") to:String,
                  @Field("salt") salt:String,
                  @Field("sign") md5Sign:String,
                  @Field("tts") tts:Int,
                  @Field("dict") dict:Int,
                  @Field("appid") appid:String
    ): Deferred<BaiduResp>

    companion object {

        const val BASE_URL = "https://fanyi-api.baidu.com"

        val service:BaiduTransService by lazy {
            val clientBuilder = OkHttpClient.Builder()
            // Timeouts are 5 s to connect, 10 s per write and 20 s per read; exceeding one makes
            // the awaited Deferred throw, which BaiduEngine turns into a fail Rest.
            clientBuilder.connectTimeout(5L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(20L, TimeUnit.SECONDS)
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(clientBuilder.build())
                .baseUrl(app.net.urls.Hosts.local(BASE_URL))
                .build()
                .create(BaiduTransService::class.java)
        }
    }
}
