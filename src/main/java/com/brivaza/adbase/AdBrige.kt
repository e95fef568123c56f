/*
 * Host-side contract that the ad layer reads for app identity, debug and download switches,
 * privacy values and event reporting; AdConfig keeps one instance from init and returns it through
 * brige().
 */
package com.brivaza.adbase

import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType

interface AdBrige {
    fun appId(): String

    fun appName(): String
    fun wxAppId(): String?

    /**
     * 调试模式
     */
    fun debug(): Boolean

    /**
     * 是否可下载app
     */
    fun canDownloadDirect(): Boolean

    /**
     * 是否可直接关闭广告
     */
    fun closeDirect(): Boolean

    /**
     * 隐私协议
     */
    fun getPrivacyConfig() : AdPrivacyConfig

    /**
     * 统计数据
     */
    fun report(
        status: AdRanderStatus,
        adUnionType: String = AdConfig.adUnionType,
        adPlacementId: String,
        adSourceId: String,
        adType: AdType,
        adnType: String,//聚合广告商
        ecpm: Float,
        duration: Int = 0,//视频播放总时长
        isPlayOVer: Boolean = false //播放是否完成，true=完成
    )

    /**
     * Per-type switch the host supplies to allow or refuse a given ad type.
     */
    fun canShowAd(adType: AdType): Boolean
}
