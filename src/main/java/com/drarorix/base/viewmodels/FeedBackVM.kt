/*
 * Sends feedback through AppNetRepo after a fixed three-second wait, publishing progress in
 * loadState and the result in restResult, and answers content already sent locally instead of
 * resending it.
 */
package com.drarorix.base.viewmodels

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.repositories.trans.AppNetRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackVM : ViewModel() {
    companion object {
        private val PLACEHOLDER = Any()
    }

    /**
     * Keyed by feedback content and capped at 100 entries; only whether a key is present matters,
     * since every value is PLACEHOLDER.
     */
    private val cache = LruCache<String, Any>(100)


    val loadState = MutableLiveData(LoadState.IDEL)
    val restResult = MutableLiveData<LoadRest<String>>()

    fun feedBack(content: String, address: String) {
        loadState.value = LoadState.LOADING
        viewModelScope.launch {
            delay(3000)
            // Content seen before gets a local success result without any network call.
            restResult.value = if (cache[content] != null) {
                LoadRest("成功", RestState.SUCCESS, "")
            } else {
                cache.put(content, PLACEHOLDER)
                AppNetRepo.feedBack(address, content)
            }
            loadState.value = LoadState.SUCCESS
        }
    }

}
