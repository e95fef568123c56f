/*
 * Declares one GET that returns the raw audio body and lazily builds its Retrofit client. The
 * client uses 5, 10 and 20 second connect, write and read timeouts and no interceptors.
 */
package com.drarorix.base.tts.baidu

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface BaiduTTSService {

    /**
     * The arguments are sent as query-string values. Retrofit's built-in converter handles
     * ResponseBody, so the Gson factory plays no part in this call.
     */
    @GET("/gettts")
    fun fetchTts(
        @Query("lan") languageCode: String,
        @Query("text") content: String,
        @Query("spd") speed: Int,
        @Query("source") source: String,
    ): Call<ResponseBody>

    companion object {
        val baseUrl = app.net.urls.Hosts.local("https://fanyi.baidu.com")

        val service by lazy {
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .baseUrl(baseUrl)
                .build()

            retrofit.create(BaiduTTSService::class.java)
        }
    }


}
