/*
 * Declares the Retrofit endpoints for the app's backend: exchange rates, recommendations,
 * downloads, SMS codes, login and registration, user info and assets, coupons, VIP cards and
 * orders. Most methods take an @Url whose Kotlin default names an endpoint, so callers usually
 * omit it and pass only query values or a prepared JSON RequestBody. Deferred-returning methods
 * need a Deferred call adapter on the Retrofit instance, and callers await them; download and
 * getSound return plain Calls to execute or enqueue.
 */
package com.brivaza.translate_ko.repos.net

import com.brivaza.translate_ja.resposites.sso.model.Orders
import app.net.urls.KoUrl
import com.brivaza.translate_ko.repos.recommend.RecommendAppList
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.repos.sso.model.UserAssetData
import com.brivaza.translate_ko.repos.sso.model.UserAssetResp
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.brivaza.translate_ko.repos.sso.model.VipBean
import com.brivaza.translate_ko.vms.HuilvBean
import com.drarorix.base.repositories.trans.BaseResp
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface KoNetService {

    @GET("http://rates.example/currency/data/currency_rate_all.json")
    fun getKRW(): Deferred<List<HuilvBean>>

    /**
     * No default URL here, so the caller must supply one; key is sent as the windowNo query
     * parameter.
     */
    @GET
    fun getReommond(
        @Url url: String,
        @Query("windowNo")
        key: String
    ): Deferred<BaseResp<RecommendAppList>>

    /**
     * 下载远程资源
     */
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    /**
     * 获取音频资源
     */
    @GET
    fun getSound(@Url url: String): Call<ResponseBody>

    /**
     * 获取验证码
     */
    @GET
    fun getVerifyCodeAsync(
        @Url url: String = KoUrl.SmsUrls.sendCodeUrl,
        @Query("phone")
        phone: String,
        @Query("type")
        type: Int
    ): Deferred<BaseResp<String>>


    /**
     * 使用密码登录
     * @param phone 手机号
     * @param pw 密码
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    fun loginByPasswordAsync(
        @Url url: String = KoUrl.SsoUrls.loginByPasswordUrl,
        @Query("phone")
        phone: String,
        @Query("password")
        pw: String
    ): Deferred<BaseResp<UserDataResp>>

    /**
     * 使用验证码登录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    fun loginByVerifyCodeAsync(
        @Url url: String = KoUrl.SsoUrls.loginByVerifyCodeUrl,
        @Query("phone")
        phone: String,
        @Query("code")
        code: String
    ): Deferred<BaseResp<UserDataResp>>

    /**
     * 使用验证码绑定定新的手机号
     */
    @POST
    fun bindPhoneAsync(
        @Url url: String = KoUrl.UserUrls.bindPhoneUrl,
        @Query("phone")
        phone: String,
        @Query("code")
        code: String,
        @Query("password")
        password: String
    ): Deferred<BaseResp<UserInfo>>


    /**
     * 用户反馈 (path of the backend's feedback endpoint, as AppNetRepo posts it)
     */
    @POST
    fun feedBackAsync(
        @Url url: String = "app/feedback",
        @Query("content")
        content: String,
        @Query("contactUs")
        address: String
    ): Deferred<BaseResp<String>>

    /**
     * Only the URL is sent; no user or token parameter is passed by this method.
     */
    @POST
    fun logoutAsync(
        @Url url: String = KoUrl.SsoUrls.logoutUrl
    ): Deferred<BaseResp<String>>

    /**
     * Sends one code as a query parameter and returns the same UserDataResp shape as the password
     * and SMS-code logins.
     */
    @GET
    fun loginWxAsync(
        @Url url: String = KoUrl.SsoUrls.loginByWxUrl,
        @Query("code")
        code: String
    ): Deferred<BaseResp<UserDataResp>>

    /**
     * 获取用户信息
     */
    @GET
    fun getUserInfoAsync(@Url url: String = KoUrl.UserUrls.getUserUrl): Deferred<BaseResp<UserDataResp>>


    /**
     * The caller must serialise the registration data into body itself; the header labels that
     * body as UTF-8 JSON.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    fun registerAsync(
        @Url url: String = KoUrl.SsoUrls.registUrl,
        @Body body: RequestBody
    ): Deferred<BaseResp<UserDataResp>>

    /**
     * Like registerAsync, the caller builds the JSON body; the reply is parsed as UserAssetResp.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    fun costAssetAsync(
        @Url url: String = KoUrl.UserUrls.costAssetUrl,
        @Body body: RequestBody
    ): Deferred<BaseResp<UserAssetResp>>


    /**
     * The id argument is sent under the query name code, not id.
     */
    @POST
    fun useCouponAsync(
        @Url url: String = KoUrl.CouponUrls.forceUseCouponsUrl,
        @Query("code")
        id: String
    ): Deferred<BaseResp<UserAssetData<Orders>>>


    @GET
    fun getCurrencyVipListAsync(
        @Url url: String = KoUrl.VipUrls.vipCardListUrl
    ): Deferred<BaseResp<List<VipBean>>>


    /**
     * payChannel is an integer passed through unchanged; the reply is a PrePayOrder rather than a
     * finished Orders record.
     */
    @POST
    fun buyVipAsync(
        @Url url: String = KoUrl.OrderUrls.buyVipUrl,
        @Query("vipId")
        vipId: String,
        @Query("payChannel")
        payChannel: Int
    ): Deferred<BaseResp<PrePayOrder>>

    /**
     * Takes the same orderId query as checkOrderPayAsync and returns the same Orders type; only
     * the default URL differs.
     */
    @GET
    fun getOrderAsync(
        @Url url: String = KoUrl.OrderUrls.getOrderUrl,
        @Query("orderId")
        orderId: Long
    ): Deferred<BaseResp<Orders>>

    @GET
    fun checkOrderPayAsync(
        @Url url: String = KoUrl.OrderUrls.checkOrderPayUrl,
        @Query("orderId")
        orderId: Long
    ): Deferred<BaseResp<Orders>>

    /**
     * current and size are sent verbatim, so page numbering is whatever the server uses; the
     * orders come back wrapped in PageData.
     */
    @GET
    fun orderListAsync(
        @Url url: String = KoUrl.OrderUrls.orderListUrl,
        @Query("current")
        current: Int,
        @Query("size")
        size: Int
    ): Deferred<BaseResp<PageData<Orders>>>
}
