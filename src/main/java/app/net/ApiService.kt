/*
 * Declares the app's HTTP calls as a Retrofit interface. Most methods take the full address
 * through @Url, so the base URL is replaced on every call. Arguments marked @Query are appended to
 * the URL's query string. The Deferred return types need a Deferred call adapter registered on the
 * Retrofit instance. Each result is wrapped in BaseResp, except the exchange rate list and the two
 * raw download calls.
 */
package app.net

import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.repos.net.PageData
import com.brivaza.translate_ko.repos.recommend.RecommendAppList
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.repos.sso.model.UserAssetData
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
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Sends phone and type as query parameters; type is passed through as a plain integer.
     */
    @GET
    fun sendSmsCode(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("type") type: Int,
    ): Deferred<BaseResp<String?>>

    @POST
    fun registerAccount(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("password") password: String,
    ): Deferred<BaseResp<UserInfo>>

    /**
     * phone and code go into the URL query string. The form content type header is sent alongside
     * them.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    fun loginWithSmsCode(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("code") smsCode: String,
    ): Deferred<BaseResp<UserDataResp>>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    fun loginWithPassword(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("password") passwd: String,
    ): Deferred<BaseResp<UserDataResp>>

    @GET
    fun loginByWxCode(
        @Url url: String,
        @Query("code") code: String,
    ): Deferred<BaseResp<UserDataResp>>

    @GET
    fun getVipList(@Url url: String): Deferred<BaseResp<List<VipBean>>>

    @POST
    fun getAssetOrders(
        @Url url: String,
        @Query("code") code: String
    ): Deferred<BaseResp<UserAssetData<Orders>>>

    @GET
    fun getUserData(@Url url: String): Deferred<BaseResp<UserDataResp>>

    /**
     * The caller builds the RequestBody; the header declares it as UTF-8 JSON.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    fun updateUserData(@Url url: String, @Body body: RequestBody): Deferred<BaseResp<UserDataResp>>

    /**
     * vipId is sent as the vipId query parameter, and payType as payChannel.
     */
    @POST
    fun createPrepayOrder(
        @Url url: String,
        @Query("vipId") vipId: Long,
        @Query("payChannel") payType: Int,
    ): Deferred<BaseResp<PrePayOrder>>

    /**
     * This call takes only the target URL and expects a plain String payload.
     */
    @POST
    fun postForMessage(@Url url: String): Deferred<BaseResp<String>>

    @GET
    fun getOrderStatus(
        @Url url: String,
        @Query("orderId") orderId: Long,
    ): Deferred<BaseResp<Orders>>

    @GET
    fun getOrderDetail(
        @Url url: String,
        @Query("orderId") orderId: Long
    ): Deferred<BaseResp<Orders>>

    @GET
    fun getRecommendApps(
        @Url url: String,
        @Query("windowNo") windowNo: String,
    ): Deferred<BaseResp<RecommendAppList>>

    /**
     * Paging is driven by the current and size query parameters.
     */
    @GET
    fun getOrderPage(
        @Url url: String,
        @Query("current") currentPage: Int,
        @Query("size") size: Int,
    ): Deferred<BaseResp<PageData<Orders>>>

    /**
     * The absolute URL here ignores the base URL. The response is a bare JSON list, not a
     * BaseResp.
     */
    @GET("http://rates.example/currency/data/currency_rate_all.json")
    fun getExchangeRates(): Deferred<List<HuilvBean>>

    @GET
    fun downloadUrl(@Url url: String): Call<ResponseBody>

    @GET
    fun downloadBinary(@Url url: String): Call<ResponseBody>

}
