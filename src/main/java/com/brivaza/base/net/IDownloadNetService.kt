/*
 * Declares one generic GET call that takes its full address and headers from each caller.
 */
package com.brivaza.base.net

import kotlin.collections.emptyMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface IDownloadNetService {
    @GET
    fun download(
        @Url url: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Call<ResponseBody>
}
