// Privacy controller handed to the GroMore SDK by GromoreConst: the same answers AdInfo gives the ad library.
package com.brivaza.translate_ko.ads.csj

import com.brivaza.translate_ko.utils.DeviceManager
import com.bytedance.sdk.openadsdk.TTCustomController

class GromoreController : TTCustomController() {
    override fun isCanUsePhoneState(): Boolean = false

    override fun getDevImei(): String? = null

    override fun getAndroidId(): String? = DeviceManager.androidId

    override fun getDevOaid(): String? = DeviceManager.getOAIDOrNull()
}
