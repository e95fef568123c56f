/*
 * Loads a recommendation list for a position into a LiveData the caller passes in, writing null at
 * once when the position cannot load and otherwise filling it from a coroutine.
 */
package com.brivaza.translate_ko.repos.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RecommendVM : ViewModel() {
    private val recommendApps = MutableLiveData<RecommendAppList?>()

    val recommendAppList = MutableLiveData<RecommendAppList?>()

    fun loadData(ld:MutableLiveData<RecommendAppList?>,postion: RecommendPostion) {
        // The null is written synchronously, so observers get an empty result without any
        // coroutine starting.
        if (!postion.checkCanLoad()) {
            ld.value = null
            return
        }
        viewModelScope.launch {
            val listData = postion.load()
            ld.value = listData
        }
    }
}
