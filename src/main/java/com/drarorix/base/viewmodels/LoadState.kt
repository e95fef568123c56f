package com.drarorix.base.viewmodels

/**
 * FAIL is neither loading nor complete, while IDEL and SUCCESS both count as complete.
 */
enum class LoadState(val loading: Boolean,val complete: Boolean) {
    FAIL(false,false),IDEL(false,true),SUCCESS(false,true),LOADING(true,false),
    // Results served from a cache, and loads that have finished; neither is loading.
    CACHED(false,true),COMPLATE(false,true);

    fun isComplete(): Boolean {
        return complete
    }

    fun loading(): Boolean {
        return loading
    }
}
