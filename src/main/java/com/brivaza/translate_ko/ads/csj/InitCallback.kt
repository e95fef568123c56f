// Start callback of the GroMore SDK (GromoreConst): logs whether the SDK started.
package com.brivaza.translate_ko.ads.csj

import com.bytedance.sdk.openadsdk.TTAdSdk
import common.util.CommonUtils

internal class InitCallback : TTAdSdk.Callback {
    override fun success() {
        CommonUtils.log("CSJ_TAG", "start success")
    }

    override fun fail(code: Int, msg: String?) {
        CommonUtils.log("CSJ_TAG", "start fail ,$code,$msg")
    }
}
