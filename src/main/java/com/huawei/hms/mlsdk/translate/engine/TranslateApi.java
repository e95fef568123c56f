package com.huawei.hms.mlsdk.translate.engine;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TranslateApi {
    /**
     * 发送 GET 请求
     *
     * @param url                地址
     * @param headers            标头
     * @param displayLanguage    当前语言
     * @param calleePakName      包名
     * @return 请求调用
     */
    @GET
    Call<String> translateByGet(@Url String url, @HeaderMap Map<String, String> headers,
                                @Query("display_language") String displayLanguage,
                                @Query("service_for") String calleePakName);

    /**
     * 发送带主体的请求
     *
     * @param url     地址
     * @param headers 标头
     * @param body    主体信息
     * @return 请求调用
     */
    @POST
    Call<String> translateByPost(@Url String url, @HeaderMap Map<String, String> headers,
                                 @Body String body);
}
