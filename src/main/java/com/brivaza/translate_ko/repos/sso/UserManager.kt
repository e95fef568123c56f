/*
 * Keeps the current user asset and profile in memory, saves each as JSON in an MMKV-backed store,
 * and publishes them through LiveData. Server data flows from KoAppNetRepo through refresh or
 * registerSuspend into applyUserData, which calls setUser and then setUserInfo. loginStatus is
 * driven both by asset changes and by the HTTP interceptor. The lateinit fields must be filled
 * before any getter or setUser runs, for example through the restore setters at start.
 */
package com.brivaza.translate_ko.repos.sso

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.drarorix.base.common.Engine
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType

import app.engine.EngineSettings
import app.engine.MmkvStore
import app.util.JsonUtils
import com.brivaza.translate_ko.repos.sso.model.RegisterInfo
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState

import common.util.CommonUtils


import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Interceptor

object UserManager {
    private lateinit var mUserAsset: UserAsset
    private lateinit var mUserInfo: UserInfo
    /**
     * Mirrors isLogin of the last asset passed to setUser and is saved under auto_login; the
     * interceptor checks it before acting on a 403.
     */
    var autoLogin = false

    val prefs = MmkvStore("user_manager")
    val userAssetLiveData: LiveData<UserAsset> = MutableLiveData<UserAsset>()
    val userInfoLiveData: LiveData<UserInfo> = MutableLiveData<UserInfo>()

    //登录状态
    val loginStatus = MediatorLiveData<Boolean>()

    /**
     * Every asset posted to userAssetLiveData feeds onUserAssetChanged, the only place where
     * loginStatus gets false. The source is observed only while loginStatus has an active
     * observer.
     */
    init {
        loginStatus.addSource(userAssetLiveData) {
            onUserAssetChanged(it)
        }
    }

    /**
     * Passes every response through unchanged. On status 403 it logs, and only when autoLogin is
     * set does it also reset to the guest and post true to loginStatus.
     */
    val authInterceptor = Interceptor {
        val proceed = it.proceed(it.request())
        when (proceed.code) {
            403 -> {
                if (autoLogin) {
                    // resetToGuest clears autoLogin through setUser, so a 403 that follows only
                    // logs.
                    resetToGuest()
                    loginStatus.postValue(true)
                }
                CommonUtils.logMessage(this, "状态码 403")
            }
        }
        return@Interceptor proceed
    }

    /**
     * An asset that is not logged in leaves loginStatus untouched.
     */
    fun onUserAssetChanged(it: UserAsset) {
        if (it.isLogin) {
            loginStatus.postValue(false)
        }
    }

    /**
     * Replaces both the asset and the info with a local guest (id 0) and saves both.
     */
    fun resetToGuest() {
        setUser(createLocalUser(false))
        setUserInfo(UserInfo(0, "游客"))
    }

    /**
     * 创建一个本地用户，用于表示未登录状态
     */
    fun createLocalUser(isMember: Boolean): UserAsset {
        CommonUtils.logMessage(this, "create local user")
        return if (isMember) {
            UserAsset(id = 0, vipValid = false, vipExpire = 0, localUser = true, vipForever = false)
        } else {
            UserAsset(
                id = 0,
                vipValid = false,
                vipExpire = 0,
                localUser = true,
                vipForever = false
            )
        }
    }


    /**
     * Throws if mUserAsset was never set, because the field is lateinit.
     */
    fun isLoggedIn(): Boolean {
        return mUserAsset.isLogin
    }

    /**
     * When the request fails, this returns false and leaves all state untouched. A successful
     * result with a null value throws at the !! dereference.
     */
    suspend fun refresh(): Boolean {
        val rest = KoAppNetRepo.getUserInfo()
        if (!rest.isSuccess()) {
            return false
        }
        applyUserData(rest.value!!)
        return true
    }


    /**
     * Fire-and-forget: the Boolean result is dropped and the coroutine is tied to no lifecycle.
     */
    fun refreshAsync() {
        GlobalScope.launch {
            refresh()
        }
    }

    fun setUser(userAsset: UserAsset) {
        // Read before the swap so that the login transition can be detected; this throws if no
        // asset was set earlier.
        val lastUA = this.mUserAsset
        CommonUtils.logValues(this, "setUser", this.hashCode(), userAsset)
        this.mUserAsset = userAsset
        (userAssetLiveData as MutableLiveData<UserAsset>).postValue(userAsset)
        // autoLogin follows the new asset and is committed synchronously, before the asset JSON is
        // written.
        autoLogin = userAsset.isLogin
        val editor = prefs.preferences.edit()
        editor.putBoolean("auto_login", autoLogin)
        editor.commit()
        val userJson = JsonUtils.toJson(userAsset)
        val userEditor = prefs.preferences.edit()
        userEditor.putString("user", userJson)
        userEditor.commit()
        // For users who cannot use advanced settings, every setUser forces the engine, TTS and OCR
        // back to AUTO and the speed back to NORMAL.
        if (!userAsset.canAdvancedSetting()) {
            EngineSettings.apply {
                setEngine(Engine.AUTO)
                setSpeed(SpeakSpeed.NORMAL)
                setTtsType(TTSType.AUTO)
                setOcrType(OcrType.AUTO)
            }
        }
        if (!lastUA.isLogin && userAsset.isLogin) {
            //登录状态切换
            GlobalScope.launch {

            }
        }

    }

    /**
     * The asset is set before the info, so userAssetLiveData is posted ahead of userInfoLiveData.
     */
    suspend fun applyUserData(resp: UserDataResp) {
        setUser(UserAsset.fromResp(resp.user))
        setUserInfo(resp.userInfo)
    }

    /**
     * Order: memory first, then the committed JSON, then postValue, so observers get the value
     * later on the main thread.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.mUserInfo = userInfo
        val userInfoJson = JsonUtils.toJson(userInfo)
        val editor = prefs.preferences.edit()
        editor.putString("user_info", userInfoJson)
        editor.commit()
        (userInfoLiveData as MutableLiveData<UserInfo>).postValue(userInfo)
    }

    fun getUserAsset(): UserAsset {
        CommonUtils.logValues(this, "info", this.hashCode(), mUserAsset)
        return mUserAsset
    }

    fun getUserInfo(): UserInfo {
        return mUserInfo
    }

    /**
     * The current asset and user info as App restores them at start, without persisting again;
     * notifyAsset and notifyUserInfo then publish them.
     */
    var userAsset: UserAsset
        /**
         * The JvmName annotations keep these accessors from clashing on the JVM with getUserAsset
         * and getUserInfo.
         */
        @JvmName("currentUserAsset") get() = mUserAsset
        /**
         * Writes only the field: nothing is saved, no LiveData is posted and EngineSettings are
         * not reset.
         */
        @JvmName("restoreUserAsset") set(value) {
            mUserAsset = value
        }

    var userInfo: UserInfo
        @JvmName("currentUserInfo") get() = mUserInfo
        @JvmName("restoreUserInfo") set(value) {
            mUserInfo = value
        }

    /**
     * Uses setValue, so it must run on the main thread; it delivers synchronously, unlike the
     * postValue calls elsewhere.
     */
    fun notifyAsset(asset: UserAsset) {
        (userAssetLiveData as MutableLiveData<UserAsset>).value = asset
    }

    fun notifyUserInfo(info: UserInfo) {
        (userInfoLiveData as MutableLiveData<UserInfo>).value = info
    }

    /**
     * Registers the account and, on success, stores the returned user as the current one.
     */
    suspend fun registerSuspend(info: RegisterInfo): LoadRest<UserDataResp> {
        // On success, applyUserData stores the user before the result is returned.
        val rest = KoAppNetRepo.register(info)
        if (rest.isSuccess()) {
            applyUserData(rest.value!!)
        }
        // Rewraps the result as a LoadRest with SUCCESS or FAIL, carrying the value, messages and
        // error through.
        return LoadRest(rest.value, if (rest.isSuccess()) RestState.SUCCESS else RestState.FAIL, rest.msg, rest.deverMsg, rest.error)
    }
}
