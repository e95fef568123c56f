package com.drarorix.base.viewmodels

/**
 * FAIL is neither loading nor complete, while IDEL and SUCCESS both count as complete.
 */
enum class LoadState(val loading: Boolean,val complete: Boolean) {
    FAIL(false,false),IDEL(false,true),SUCCESS(false,true),LOADING(true,false);

    fun isComplete(): Boolean {
        return complete
    }

    fun loading(): Boolean {
        return loading
    }
}
