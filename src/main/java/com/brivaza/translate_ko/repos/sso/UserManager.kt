package com.brivaza.translate_ko.repos.sso

import androidx.lifecycle.LiveData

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

import common.log.logMsg
import common.log.logValues

import app.lifecycle.p
import app.lifecycle.r

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import l.y

object UserManager {
    /**
     * Must be assigned through setUser before isLoggedIn or getUserAsset reads it.
     */
    private lateinit var mUserAsset: UserAsset
    private lateinit var mUserInfo: UserInfo
    /**
     * Mirrors isLogin() of the latest asset passed to setUser and is persisted as "auto_login".
     */
    var autoLogin = false

    val prefs = MmkvStore("user_manager")
    val userAssetLiveData: LiveData<UserAsset> = r<UserAsset>()
    val userInfoLiveData: LiveData<UserInfo> = r<UserInfo>()

    //登录状态
    val loginStatus = p<Boolean>()

    init {
        loginStatus.n(userAssetLiveData) {
            onUserAssetChanged(it)
        }
    }

    /**
     * The result is always returned unchanged; on 403 with autoLogin set, the user is first reset
     * to a guest.
     */
    val authInterceptor = y {
        val proceed = it.a(it.S())
        when (proceed.d) {
            403 -> {
                if (autoLogin) {
                    resetToGuest()
                    loginStatus.j(true)
                }
                logMsg("状态码 403")
            }
        }
        return@y proceed
    }

    /**
     * Only logged-in assets affect loginStatus; any other asset leaves it as it was.
     */
    fun onUserAssetChanged(it: UserAsset) {
        if (it.isLogin()) {
            loginStatus.m(false)
        }
    }

    fun resetToGuest() {
        setUser(createLocalUser(false))
        setUserInfo(UserInfo(0, "游客"))
    }

    /**
     * 创建一个本地用户，用于表示未登录状态
     */
    fun createLocalUser(isMember: Boolean): UserAsset {
        logMsg("create local user")
        return if (isMember) {
            UserAsset(userId = 0, vip = false, vipExpireTime = 0, local = true, forever = false)
        } else {
            UserAsset(
                userId = 0,
                vip = false,
                vipExpireTime = 0,
                local = true,
                createTime = 0,
                updateTime = 0,
                forever = false
            )
        }
    }


    fun isLoggedIn(): Boolean {
        return mUserAsset.isLogin()
    }

    suspend fun refresh(): Boolean {
        val rest = KoAppNetRepo.getUserInfo()
        // A failed request returns false and leaves the stored user untouched.
        if (!rest.isSuccess()) {
            return false
        }
        applyUserData(rest.value!!)
        return true
    }


    /**
     * Fire-and-forget: the success flag from refresh() is discarded.
     */
    fun refreshAsync() {
        GlobalScope.launch {
            refresh()
        }
    }

    fun setUser(userAsset: UserAsset) {
        val lastUA = this.mUserAsset
        logValues("setUser", this.hashCode(), userAsset)
        // Assigned before notifying, so observers that call getUserAsset() see the new asset.
        this.mUserAsset = userAsset
        (userAssetLiveData as r<UserAsset>).j(userAsset)
        autoLogin = userAsset.isLogin()
        val editor = prefs.preferences.edit()
        editor.putBoolean("auto_login", autoLogin)
        // commit() writes synchronously on the calling thread.
        editor.commit()
        val userJson = JsonUtils.toJson(userAsset)
        val userEditor = prefs.preferences.edit()
        userEditor.putString("user", userJson)
        userEditor.commit()
        // Users without advanced settings are forced back to automatic engine, TTS, OCR and normal
        // speed on every setUser.
        if (!userAsset.canAdvancedSetting()) {
            EngineSettings.apply {
                setEngine(Engine.AUTO)
                setSpeed(SpeakSpeed.NORMAL)
                setTtsType(TTSType.AUTO)
                setOcrType(OcrType.AUTO)
            }
        }
        if (!lastUA.isLogin() && userAsset.isLogin()) {
            //登录状态切换
            GlobalScope.launch {

            }
        }

    }

    suspend fun applyUserData(resp: UserDataResp) {
        // Asset is applied before user info, so asset observers run while the old user info is
        // still current.
        setUser(UserAsset.fromUserAssetResp(resp.user))
        setUserInfo(resp.userInfo)
    }

    fun setUserInfo(userInfo: UserInfo) {
        this.mUserInfo = userInfo
        val userInfoJson = JsonUtils.toJson(userInfo)
        val editor = prefs.preferences.edit()
        editor.putString("user_info", userInfoJson)
        editor.commit()
        (userInfoLiveData as r<UserInfo>).j(userInfo)
    }

    fun getUserAsset(): UserAsset {
        logValues("info", this.hashCode(), mUserAsset)
        return mUserAsset
    }

    fun getUserInfo(): UserInfo {
        return mUserInfo
    }
}
