/*
 * Translation setting lists that report themselves stale eight hours after loadTime.
 */
package com.drarorix.base.repositories.trans.datas

import androidx.annotation.Keep

@Keep
class TransSettingResp(
    val ja_tts: List<String>,
    val tranEngine: List<String>?,
    var tts: List<String>?,
    var ocrTypes: List<String>?
) {

    var loadTime = 0L

    fun expire(): Boolean {
        // With loadTime still at 0, this is true at once.
        val value = System.currentTimeMillis() - loadTime > 1000 * 60 * 60 * 8
        return value
    }
}
