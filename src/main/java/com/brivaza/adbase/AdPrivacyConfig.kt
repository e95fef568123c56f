/*
 * Privacy switches and device identifiers that AdConfig passes to the SDK's custom controller.
 */
package com.brivaza.adbase

interface AdPrivacyConfig {
    fun canUseOAID(): Boolean
    fun canUsePhoneState(): Boolean
    fun isPersonalAds(): Boolean
    fun getOAID():String?
    fun getImei():String?
    fun getAndroidId():String?
}
