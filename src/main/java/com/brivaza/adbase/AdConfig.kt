/*
 * Sets up the TTAdSdk ad SDK with mediation turned on, using values taken from a host-supplied
 * AdBrige, and keeps that AdBrige for later lookups. init reads the privacy config once and checks
 * whether the package com.tencent.mm is installed. It then builds the SDK config with a mediation
 * block and a custom controller, and calls TTAdSdk.init before TTAdSdk.start. The controller
 * answers the SDK's device-data queries from the captured privacy config. brige() throws if called
 * before init, because its backing field is lateinit.
 */
package com.brivaza.adbase

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.brivaza.base.utils.Logger
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.isInstall

object AdConfig {

    private val log: Logger by lazy { Logger.create("AdConfig", false) }

    /**
     * 广告位id
     */
    const val KEY_PLACEMENT_ID = "prime_rit"
    /**
     * Also the default adUnionType in AdBrige.report.
     */
    val adUnionType = "gromore"

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var info: AdBrige
    fun brige() = info

    fun init(context: Context, info: AdBrige) {
        // Read once here; the controller callbacks below use this snapshot instead of asking info
        // again.
        val privacyConfig = info.getPrivacyConfig()
        val install = isInstall(context, "com.tencent.mm")
        log.log("wx install =$install")
        AdConfig.info = info
        //配置数据
        val ttAdConfig = TTAdConfig.Builder()
            .appId(info.appId())
            .appName(info.appName())
            .debug(info.debug())
            .useMediation(true)
        //需要接入聚合sdk收益的，传入MediationConfig类
        TTAdSdk.init(
            context, ttAdConfig.setMediationConfig(
                MediationConfig.Builder()
                    .setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment().apply {
                        // The value from getChannel is passed to mediation as user segment data.
                        setChannel(getChannel(context))
                    })
                    .setWxAppId(info.wxAppId())
                    .setWxInstalled(install)
                    .build()
            ).customController(object : TTCustomController() {
                override fun isCanUsePhoneState(): Boolean {
                    return privacyConfig.canUsePhoneState()
                }

                override fun getDevImei(): String? {
                    return privacyConfig.getImei()
                }

                override fun getDevOaid(): String {
                    // A null OAID becomes an empty string, because this override must return a
                    // non-null String.
                    return privacyConfig.getOAID() ?: ""
                }

                override fun alist(): Boolean {
                    return false
                }

                override fun userPrivacyConfig(): Map<String, Any> {
                    val map = HashMap<String,Any>()
                    // Privacy flag handed to the SDK, stored as the string "0" and not as a
                    // number.
                    map["installUninstallListen"] = "0"
                    return map
                }

                override fun isCanUseAndroidId(): Boolean {
                    return super.isCanUseAndroidId()
                }

                override fun getAndroidId(): String {
                    return privacyConfig.getAndroidId() ?: ""
                }

                override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                    return object : MediationPrivacyConfig() {
                            override fun isLimitPersonalAds(): Boolean {
                                // Inverted: when personalised ads are allowed, they are not
                                // limited.
                                return !privacyConfig.isPersonalAds()
                            }

                            override fun getCustomAppList(): List<String?>? {
                                return null
                            }

                             override fun isProgrammaticRecommend(): Boolean {
                                return super.isProgrammaticRecommend()
                            }

                            override fun isCanUseOaid(): Boolean {
                                return privacyConfig.canUseOAID()
                            }

                    }
                }
            }).useMediation(true).build()
        )
        // start runs only after init has been called; both callbacks are empty, so success or
        // failure goes unreported.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {

            }

            override fun fail(p0: Int, p1: String?) {

            }
        })

    }
}
