package com.brivaza.translate_ko.manager

import androidx.annotation.Keep
import com.brivaza.translate_ko.App
import f.a0.t

@Keep
class ClearVersion(
    var clearVersion: List<Int>,
    var clearChannel: List<String>,
    var splashLimit: List<String>?
) {

    /**
     * True only when both the current t.V1 value and the current t.l1 value are listed.
     */
    fun isClearApp(): Boolean {
        return clearVersion.contains(
            t.V1(App.context)
        ) && clearChannel.contains(t.l1(App.context))
    }

    /**
     * Also true when the version matches and the t.l1 value is in splashLimit. A null splashLimit
     * counts as not listed.
     */
    fun limitSplash(): Boolean {
        if (isClearApp()) {
            return true
        }
        return clearVersion.contains(
            t.V1(App.context)
        ) && splashLimit?.contains(t.l1(App.context)) == true
    }

}
