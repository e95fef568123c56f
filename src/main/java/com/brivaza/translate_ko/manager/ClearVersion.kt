package com.brivaza.translate_ko.manager

import androidx.annotation.Keep
import com.brivaza.translate_ko.App
import common.util.CommonUtils

@Keep
class ClearVersion(
    var clearVersion: List<Int>,
    var clearChannel: List<String>,
    var splashLimit: List<String>?
) {

    /**
     * True only when both the current version code and the current channel are listed.
     */
    fun isClearApp(): Boolean {
        return clearVersion.contains(
            CommonUtils.getVersionCode(App.context)
        ) && clearChannel.contains(CommonUtils.getChannel(App.context))
    }

    /**
     * Also true when the version matches and the channel is in splashLimit. A null splashLimit
     * counts as not listed.
     */
    fun limitSplash(): Boolean {
        if (isClearApp()) {
            return true
        }
        return clearVersion.contains(
            CommonUtils.getVersionCode(App.context)
        ) && splashLimit?.contains(CommonUtils.getChannel(App.context)) == true
    }

}
