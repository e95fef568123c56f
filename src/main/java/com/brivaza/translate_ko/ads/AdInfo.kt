/*
 * Supplies the fixed settings the ad layer reads through AdBrige: app identifiers, flags, a
 * privacy policy object and the gate for each ad request. canShowAd is the only member with real
 * logic. VIP users never get ads; for everyone else the decision goes to AuditManager's channel,
 * version and launch-time rules. report only writes each render event to the log.
 */
package com.brivaza.translate_ko.ads

import com.brivaza.adbase.AdBrige
import com.brivaza.adbase.AdPrivacyConfig
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.base.utils.log
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.utils.DeviceManager

/**
 * 广告配置
 */
object AdInfo : AdBrige {
    override fun appId(): String {
        return "YOUR_AD_APP_ID"
    }

    override fun appName(): String {
        return "韩语翻译_android"
    }

    override fun wxAppId(): String {
        return "YOUR_WX_APP_ID"
    }

    override fun debug(): Boolean {
        return false
    }

    override fun canDownloadDirect(): Boolean {
        return true
    }

    override fun getPrivacyConfig(): AdPrivacyConfig {
        // A new policy object is built on every call; its id getters query DeviceManager each time
        // they are read.
        return object : AdPrivacyConfig {
            override fun canUseOAID(): Boolean {
                return true
            }

            /**
             * Phone-state access is refused, and getImei below always returns null, so OAID and
             * Android ID are the only device ids handed out.
             */
            override fun canUsePhoneState(): Boolean {
                return false
            }

            override fun isPersonalAds(): Boolean {
                return true
            }

            override fun getAndroidId(): String? {
                return DeviceManager.androidId
            }

            override fun getOAID(): String? {
                return DeviceManager.getOAIDOrNull()
            }

            override fun getImei(): String? {
                return null
            }
        }
    }

    override fun canShowAd(adType: AdType): Boolean {
        // The VIP check runs first, so VIP users never reach the audit and launch-time checks.
        if (UserManager.getUserAsset().isVip()) {
            return false
        }
        return AuditManager.canShowAd(adType)
    }

    override fun report(
        status: AdRanderStatus,
        adUnionType: String,
        adPlacementId: String,
        adSourceId: String,
        adType: AdType,
        adnType: String,
        ecpm: Float,
        duration: Int,
        isPlayOVer: Boolean
    ) {
        // Events are only logged, one field per line; nothing here sends them anywhere.
        log(
            "status=$status,\n" +
                    "adUnionType=$adUnionType,\n" +
                    "adPlacementId=$adPlacementId,\n" +
                    "adSourceId=$adSourceId,\n" +
                    "adType=$adType,\n" +
                    "adnType=$adnType,\n" +
                    "ecpm=$ecpm,\n" +
                    "duration=$duration,\n" +
                    "isPlayOVer=$isPlayOVer,"
        )
    }

    override fun closeDirect(): Boolean {
        return true
    }
}
