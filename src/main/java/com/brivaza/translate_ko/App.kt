/*
 * Sets up process-wide state when the application starts, and keeps a small value store that other
 * modules reach through this object. onCreate fills the static app and context, installs the crash
 * handler, hands the context to the base modules, initializes MMKV, restores the cached user asset
 * and info into UserManager, pre-initializes Umeng and fixes the API base URL. WeChat
 * registration, the full Umeng init and ad setup sit in initSdk, which onCreate calls only when no
 * user agreement is pending. dispatch and putData keep one value per scope key in scopeStore, and
 * removeScope and popData take it out again.
 */
package com.brivaza.translate_ko

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.brivaza.translate_ko.ads.csj.CSJConst
import com.brivaza.translate_ko.open.wx.RegToWxReceiver
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import common.util.CommonUtils
import app.config.AppConfigProvider
import com.brivaza.translate_ko.manager.ActivityLifecycleManager
import app.pay.wx.WxApiHolder
import app.login.vm.UserAssetType
import app.login.vm.UserInfoType
import app.core.AppHolder
import app.core.ValueCallback
import com.brivaza.base.JaBaseApp
import com.drarorix.base.Scope
import com.drarorix.base.TransBaseApp
import app.engine.AppPrefs
import app.crash.CrashHandler
import app.daily.network.ApiConfig
import app.net.urls.Hosts
import app.util.JsonUtils

class App : Application(), ValueCallback, Scope {

    /**
     * Stores o under scope and replaces any earlier value; a null o throws at the !! because the
     * map holds only non-null values.
     */
    override fun <T> dispatch(scope: Any, o: T) {
        scopeStore.remove(scope)
        scopeStore[scope] = o!!
    }

    /**
     * Makes initSdk return at once on every call after the first.
     */
    private var initialized = false

    /**
     * Removes the value as it reads it, so each stored value is handed out at most once; the cast
     * is unchecked, so a wrong T fails only where the caller uses the result.
     */
    fun <T> removeScope(scope: Any): T? = scopeStore.remove(scope) as T?

    /** The same store, as the base modules' Scope reads and writes it. */
    override fun <T> putData(scope: Any, data: T) = dispatch(scope, data)

    /**
     * When nothing is stored under scope, this yields null even though T is declared non-null.
     */
    override fun <T> popData(scope: Any): T = removeScope<T>(scope) as T


    /**
     * When onCreate skips it because the agreement is pending, the setup below runs only once some
     * later code calls this.
     */
    fun initSdk() {
        if (initialized) return
        CommonUtils.log(this, "initSDk")
        initialized = true
        /*注册*/
        WxApiHolder.api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        WxApiHolder.api?.registerApp("YOUR_WX_APP_ID")
        // WeChat sends this broadcast from its own app, so from Android 13 the receiver is
        // registered as exported (Android 14 rejects a receiver registered without the flag).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                RegToWxReceiver(),
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                RegToWxReceiver(),
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }

        // Reads the key and channel again here, because initSdk cannot see the locals that
        // onCreate read.
        val appKey = CommonUtils.getMetaData(context, "UMENG_KEY")
        val channel = CommonUtils.getChannel(context)

        UMConfigure.setLogEnabled(false)

        // preInit runs again before the full init, since this method may be reached from a call
        // made after onCreate.
        UMConfigure.preInit(baseContext,appKey,channel)
        UMConfigure.init(baseContext, appKey, channel, 1, "")

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        CSJConst.init(this)

    }


    override fun onCreate() {
        super.onCreate()

        // These are set first because later steps in this method pass context on to other modules.
        context = baseContext
        app = this

        /*活动周期相关*/
        registerActivityLifecycleCallbacks(ActivityLifecycleManager())

        /*崩溃捕获*/
        synchronized(CrashHandler::class.java) {
            if (CrashHandler.instance == null) {
                CrashHandler.instance = CrashHandler()
            }
        }
        CrashHandler.instance!!.apply {
            if (Thread.getDefaultUncaughtExceptionHandler()!=this){
                Thread.setDefaultUncaughtExceptionHandler(this)
            }
        }

        // 基础库初始化
        AppHolder.context = context
        AppHolder.initState = 1
        AppHolder.appScope = this
        AppHolder.moduleOwer = AppConfigProvider
        // The base modules keep their own holders of the context.
        TransBaseApp.init(context, AppHolder.companyId, this, ModuleOwerIml)
        JaBaseApp.init(context)

        /*MMKV初始化*/
        MMKV.initialize(context)

        //用户相关
        userManager = UserManager
        val store = UserManager.prefs

        // 读取本地缓存的用户资产，读取失败时清除该缓存
        var assetJson: String
        // A read that throws removes the "user" key and leaves an empty string, so the parse below
        // cannot produce a stored asset.
        try {
            assetJson = store.prefs.getString("user", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            store.removeKey("user")
            assetJson = ""
        }
        val assetObj: Any? = try {
            JsonUtils.fromJson(assetJson, UserAssetType().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A null or failed parse gives a new local user. The asset is stored before it is
        // announced, so listeners see the same value.
        val asset = assetObj as UserAsset? ?: UserManager.createLocalUser(true)
        UserManager.userAsset = asset
        UserManager.notifyAsset(asset)

        // 读取本地缓存的用户信息，读取失败时清除该缓存
        var infoJson = ""
        // Same pattern for user_info, except that infoJson already starts as "" and the catch only
        // removes the key.
        try {
            infoJson = store.prefs.getString("user_info", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            store.removeKey("user_info")
        }
        val infoObj: Any? = try {
            JsonUtils.fromJson(infoJson, UserInfoType().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // With no cached info, the user becomes a guest with id 0L.
        val info = infoObj as UserInfo? ?: UserInfo(0L, "游客")
        UserManager.userInfo = info
        UserManager.notifyUserInfo(info)

        val appKey = CommonUtils.getMetaData(context, "UMENG_KEY")
        val channel = CommonUtils.getChannel(context)

        //预初始化友盟
        UMConfigure.preInit(baseContext, appKey, channel)

        // 保证接口地址以 / 结尾
        // Hosts.local points the host at this machine when the "app.host" setting is given.
        val baseUrl = Hosts.local("https://translate.example/translate")
        ApiConfig.baseUrl = if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl

        // While the agreement still has to be shown, the WeChat, full Umeng and ad setup waits for
        // a later initSdk call.
        if (!AppPrefs.shouldShowUserAgreement()) {
            initSdk()
        }


    }

    companion object {

        init {
            System.currentTimeMillis()
        }

        /**
         * app and context are assigned in onCreate. Reading them, or any accessor below, before
         * that throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var app:App

        @JvmStatic
        lateinit var context: Context


        lateinit var userManager: UserManager


        val nullInstance: App? = null

        /**
         * Backs dispatch, putData, removeScope and popData, and is keyed by each scope object's
         * equals and hashCode.
         */
        val scopeStore: MutableMap<Any, Any> = mutableMapOf()

        /** Accessor forms some callers use for the context and the application. */
        @JvmName("obtainContext")
        fun getContext(): Context = context

        @JvmName("obtainApp")
        fun getApp(): App = app

        val appContext: Context
            get() = context

        fun applicationContext(): Context = context

        val instance: App
            get() = app

    }

}
