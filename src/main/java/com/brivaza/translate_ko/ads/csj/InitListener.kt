/*
 * Logs the SDK init result, and on failure resets CSJConst.initStarted so a later init retries.
 */
package com.brivaza.translate_ko.ads.csj

import com.bytedance.sdk.openadsdk.TTAdSdk
import common.util.CommonUtils

internal class InitListener : TTAdSdk.InitCallback {

    override fun fail(code: Int, msg: String?) {
        CSJConst.initStarted = false
        CommonUtils.log("CSJ_TAG", "init fail ," + msg)
    }

    override fun success() {
        CommonUtils.log("CSJ_TAG", "init success")
    }

}
