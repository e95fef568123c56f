package com.brivaza.translate_ko.ads.csj

import com.bytedance.sdk.openadsdk.TTAdSdk
import f.a0.t

/**
 * Clears CSJConst.initStarted on failure so that the next init call retries.
 */
internal class InitListener : TTAdSdk.InitCallback {

    override fun fail(code: Int, msg: String?) {
        CSJConst.initStarted = false
        t.N2(CSJConst, "init fail ," + msg, "CSJ_TAG")
    }

    override fun success() {
        t.N2(CSJConst, "init success", "CSJ_TAG")
    }

}
