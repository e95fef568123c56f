/*
 * Wraps the app's backend calls in suspend functions that return result wrappers (Rest, LoadRest,
 * Boolean or a nullable Double) instead of throwing. A lazily built OkHttpClient carries the
 * timeouts, interceptors and cookie jar, and a lazily created Retrofit KoNetService sits on top of
 * it. Most endpoint functions pass a KoUrl address and their arguments to that service, await the
 * deferred reply and map it: ret 0 gives a success with the reply's data, any other ret gives a
 * failure with the server's msg, and a caught exception gives a failure with a fixed message. The
 * two sound downloads instead make blocking calls on the IO dispatcher and report true or false.
 */
package com.brivaza.translate_ko.repos.net

import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.ads.AdStrategyConfig
import com.brivaza.translate_ko.repos.recommend.RecommendAppList
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.repos.sso.model.RegisterInfo
import com.brivaza.translate_ko.repos.sso.model.UserAssetData
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.brivaza.translate_ko.repos.sso.model.VipBean
import com.brivaza.translate_ko.vms.HuilvBean
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.Rest
import com.drarorix.base.common.RestState
import com.drarorix.base.repositories.trans.AppNetRepo
import com.drarorix.base.repositories.trans.BaseResp
import app.net.urls.Hosts
import app.net.urls.KoUrl
import app.daily.network.HeaderInterceptor
import com.drarorix.base.net.UserAgentInterceptor
import app.daily.network.ApiConfig
import app.util.JsonUtils
import app.util.StreamUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

object KoAppNetRepo {

    /**
     * Built only on first access and shared from then on; it is public, so other code can send
     * requests through the same timeouts, interceptors and cookie jar.
     */
    val client: OkHttpClient  by lazy {
        val cb = OkHttpClient.Builder()
        cb.apply {
            // A server that stalls for more than 20 seconds between reads makes the call throw,
            // and the callers below turn that into a failure result.
            connectTimeout(5, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they are added, so the header,
            // auth and user-agent interceptors all see the original URL, and the host rewrite runs
            // last before the request goes out.
            addInterceptor(HeaderInterceptor())
            addInterceptor(UserManager.authInterceptor)
            // Only one cookie jar is created, because the lazy block that builds the client runs
            // once.
            val cookieJarImpl = CookieJarImpl()
            cookieJar(cookieJarImpl)
            addInterceptor(UserAgentInterceptor())
            // Every host named by the endpoints (KoUrl, rates, audio files) is pointed at this
            // machine when the "app.host" setting is given.
            addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // The request is rebuilt with only its URL replaced, so headers added by the
                // earlier interceptors are kept.
                val local = Hosts.local(request.url.toString())
                chain.proceed(request.newBuilder().url(local).build())
            })
        }
        cb.build()
    }

    /**
     * Touching this also builds the client on first use.
     */
    private val service : KoNetService by lazy {
        Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create())
            // With this adapter the service methods can return Deferred values, which is why each
            // call below ends in await().
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(client)
            baseUrl(ApiConfig.baseUrl)
        }.build().create(KoNetService::class.java)
    }



    /**
     * Gives direct access to the service; the two sound downloads use it to get plain Call objects
     * they execute themselves.
     */
    fun getApiService(): KoNetService = service

    /**
     * The info is serialized to a JSON request body. As in the functions below, a non-zero ret
     * becomes a failure with the server's msg and the whole reply as text. If a reply with ret 0
     * has no data, data!! throws, and the generic catch turns that into the network-failure
     * message.
     */
    suspend fun register(info: RegisterInfo): Rest<UserDataResp> {
        return try {
            val body = JsonUtils.toJsonBody(info)
            val resp = service.registerAsync(KoUrl.SsoUrls.registUrl, body).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }

    /**
     * The username and password go to the service as separate arguments, not as a JSON body.
     */
    suspend fun loginByPassword(
        username: String,
        password: String
    ): Rest<UserDataResp> {
        return try {
            val resp =
                service.loginByPasswordAsync(KoUrl.SsoUrls.loginByPasswordUrl, username, password).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }

    /**
     * Takes a phone number and the SMS code that getVerifyCode asked the server to send.
     */
    suspend fun loginByVerify(
        phone: String,
        smsCode: String
    ): Rest<UserDataResp> {
        return try {
            val resp =
                service.loginByVerifyCodeAsync(KoUrl.SsoUrls.loginByVerifyCodeUrl, phone, smsCode).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }


    /**
     * Unlike the Rest functions, this one reports ret 0 as success even when data is null, because
     * it has no !!. There is no separate cancellation catch, so a cancellation lands in the
     * generic Exception branch.
     */
    suspend fun loginByWx(open_id: String): LoadRest<UserDataResp> {
        return try {
            val found = service.loginWxAsync(KoUrl.SsoUrls.loginByWxUrl, open_id).await()
            if (found.ret == 0) {
                LoadRest(found.data, RestState.SUCCESS, found.msg, error = null)
            } else {
                LoadRest(null, RestState.FAIL, found.msg, found.toString(), null)
            }
        } catch (e: HttpException) {
            // An HTTP error status is reported with the exception's own message and no stack
            // trace.
            LoadRest(null, RestState.FAIL, e.message ?: "", null, e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadRest(null, RestState.FAIL, "请求失败，请查看网络是否正常。", e.message ?: "", e)
        }
    }

    /**
     * Follows the same mapping as the other Rest functions; the success value is the reply's data
     * string.
     */
    suspend fun logout(): Rest<String> {
        return try {
            val resp = service.logoutAsync(KoUrl.SsoUrls.logoutUrl).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }


    /**
     * execute() blocks, so the work runs on the IO dispatcher. A non-2xx status returns false, and
     * so does a missing body. Otherwise the result of StreamUtils.copy is returned, and any
     * exception also gives false.
     */
    suspend fun downloadSound(url: String, file: File): Boolean = withContext(Dispatchers.IO) {
        try {
            val call = getApiService().download(url)
            val execute = call.execute()
            if (!execute.isSuccessful) {
                println("getSound 请求失败：${execute.errorBody()?.toString()}")
                false
            } else {
                val body = execute.body()
                if (body == null) {
                    println("getSound 返回值为空")
                    false
                } else {
                    val save = FileOutputStream(file)
                    val ins = body.byteStream()
                    val result = StreamUtils.copy(ins,save,true)
                    // Closing the response body releases the underlying connection.
                    body.close()
                    result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Does the same as downloadSound but through the getSound endpoint. return@withContext leaves
     * the block with the copy result, and both failure branches fall through to the false at the
     * end.
     */
    suspend fun getSound(url: String, saveFile: File):Boolean = withContext(Dispatchers.IO) {
        try {
            val call = getApiService().getSound(url)
            val execute = call.execute()
            if (!execute.isSuccessful) {
                println("getSound 请求失败：${execute.errorBody()?.toString()}")
            } else {
                val body = execute.body()
                if (body == null) {
                    println("getSound 返回值为空")
                } else {
                    val save = FileOutputStream(saveFile)
                    val ins = body.byteStream()
                    val result = StreamUtils.copy(ins,save,true)
                    body.close()
                    return@withContext result
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The package name is sent together with KoUrl.baseUrl. On ret 0 the data can be null, and on
     * an HTTP error the exception's message becomes msg.
     */
    suspend fun getRecommend(package_name: String): LoadRest<RecommendAppList> {
        return try {
            val resp = service.getReommond(KoUrl.baseUrl, package_name).await()
            if (resp.ret != 0) {
                LoadRest(null, RestState.FAIL, msg = resp.msg, deverMsg = resp.toString(), null)
            } else {
                LoadRest(value = resp.data, state = RestState.SUCCESS, msg = resp.msg, error = null)
            }
        } catch (e: HttpException) {
            LoadRest(null, RestState.FAIL, msg = e.message ?: "", deverMsg = null, error = e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadRest(null, RestState.FAIL, msg = "请求失败，请查看网络是否正常。", deverMsg = e.message ?: "", error = e)
        }
    }


    /**
     * The reply is a plain list, not the ret/msg wrapper. For example, a list holding a "USD"
     * entry and a "KRW" entry whose currency_num is 1.5 returns 1.5. The function returns null if
     * the request fails or no entry has code "KRW".
     */
    suspend fun getKRW(): Double? {
        val rest: Rest<List<HuilvBean>> = try {
            Rest.success(service.getKRW().await())
        } catch (e: HttpException) {
            Rest.fail(e, e.message ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
        if (!rest.isSuccess()) {
            return null
        }
        // Once the success check has passed, value holds the awaited list.
        val krw = rest.value!!.firstOrNull { it.code == "KRW" }
        return krw?.currency_num
    }

    /**
     * The type is passed through as an Int and is not interpreted here.
     */
    suspend fun getVerifyCode(
        phone: String,
        type: Int
    ): Rest<String> = try {
        val resp = service.getVerifyCodeAsync(KoUrl.SmsUrls.sendCodeUrl, phone, type).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data!!)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }


    /**
     * Takes no arguments, so the request carries only what the client's interceptors and cookie
     * jar add to it.
     */
    suspend fun getUserInfo(): Rest<UserDataResp> {
       return try {
            val resp = service.getUserInfoAsync(KoUrl.UserUrls.getUserUrl).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }

    /**
     * Sends the phone number, the SMS code and the openid together in one request; on ret 0 the
     * result is the reply's UserInfo.
     */
    suspend fun bindPhone(phone: String,smsCode:String,openid:String): Rest<UserInfo>{
        return try {
            val resp = service.bindPhoneAsync(KoUrl.UserUrls.bindPhoneUrl,phone,smsCode,openid).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }

    /**
     * Returns the list of VIP cards; an empty list with ret 0 still counts as success.
     */
    suspend fun getCurrencyVipList(): Rest<List<VipBean>> {
        return try {
            val resp = service.getCurrencyVipListAsync(KoUrl.VipUrls.vipCardListUrl).await()
            if (resp.ret != 0) {
                Rest.fail(null, resp.msg, resp.toString())
            } else {
                Rest.success(resp.data!!)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
        }
    }

    /**
     * The vipId is sent as a string and the payment channel as its value. The PrePayOrder returned
     * on success is what the payment step works from.
     */
    suspend fun buyVip(
        vipId: Long,
        payConnel: PayChannel
    ): Rest<PrePayOrder> = try {
        val resp = service.buyVipAsync(KoUrl.OrderUrls.buyVipUrl, vipId.toString(), payConnel.value).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data!!)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }


    /**
     * Asks the server about the payment state of an order by its numeric id.
     */
    suspend fun checkOrderPay(
        orderId: Long
    ): Rest<Orders> = try {
        val resp = service.checkOrderPayAsync(KoUrl.OrderUrls.checkOrderPayUrl, orderId).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data!!)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }


    /**
     * Fetches a single order by the same numeric id that checkOrderPay uses.
     */
    suspend fun getOrder(orderId: Long): Rest<Orders> = try {
        val resp = service.getOrderAsync(KoUrl.OrderUrls.getOrderUrl,orderId ).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data!!)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }


    /**
     * Only page.current and page.size are sent; the reply's data is one PageData page of orders.
     */
    suspend fun orderList(page: Page): Rest<PageData<Orders>> = try {
        val resp = service.orderListAsync(KoUrl.OrderUrls.orderListUrl,page.current,page.size).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data!!)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }

    /**
     * Identifies the order by its order-number string, not by its numeric id, and posts it to the
     * forced-use coupon address.
     */
    suspend fun useCounpons(order_no: String): Rest<UserAssetData<Orders>> = try {
        val resp = service.useCouponAsync(KoUrl.CouponUrls.forceUseCouponsUrl,order_no).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data!!)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }


    /**
     * 注销帐号: the request is sent as a feedback message whose content names the account.
     */
    suspend fun deleteAccount(content: String, contactUs: String): Rest<String> = try {
        // Unlike the other Rest functions, a reply with ret 0 and no data succeeds here with an
        // empty string instead of throwing.
        val resp = service.feedBackAsync(content = content, address = contactUs).await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            Rest.success(resp.data ?: "")
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }

    /**
     * The ad strategy of AuditManager, read from the backend's config entry "ad_strategy" (its
     * "val" holds the JSON of AdStrategyConfig).
     */
    suspend fun loadAuditConfig(): Rest<AdStrategyConfig> = try {
        // The request goes through AppNetRepo.getConfig, not through this object's service.
        val resp = AppNetRepo.getConfig("ad_strategy").await()
        if (resp.ret != 0) {
            Rest.fail(null, resp.msg, resp.toString())
        } else {
            // The "val" entry is turned into a string and parsed as AdStrategyConfig. Missing
            // data, a missing "val" or a null parse result all leave config null.
            val config: AdStrategyConfig? = resp.data?.get("val")?.toString()?.let {
                JsonUtils.fromJson(it, AdStrategyConfig::class.java)
            }
            // A null config is reported as a failure with a fixed data-error message and the whole
            // reply as text.
            if (config == null) Rest.fail(null, "数据异常", resp.toString()) else Rest.success(config)
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }

}
