/*
 * Combines adLoaded and timerFinished into readyLiveData, which becomes true only once both are
 * true and isReady holds; a change to either source recomputes it.
 */
package com.brivaza.translate_ko.ads.csj

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.openadsdk.TTAdNative

class CSJSplashVm : ViewModel() {
    private var ttAdNative: TTAdNative? = null

    private var isReady = true
    val adLoaded = MutableLiveData(false)
    val timerFinished = MediatorLiveData<Boolean>()
    val readyLiveData = MediatorLiveData<Boolean>().apply {
        // A null value from either source throws through !!.
        addSource(adLoaded) {
            value = it!! && isReady && timerFinished.value == true
        }
        addSource(timerFinished) {
            value = it!! && isReady && adLoaded.value == true
        }
    }
}
