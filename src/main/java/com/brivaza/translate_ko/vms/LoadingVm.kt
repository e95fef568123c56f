/*
 * Base ViewModel that keeps a request's loading state in loadingState and turns it into calls to
 * showLoading or dismissLoading on a bound activity or fragment. Subclasses call showLoading()
 * before a request and postLoadState() after it. Any state whose loading() is false hides the
 * dialog.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.ui.base.BaseFragment
import com.drarorix.base.viewmodels.LoadState

// 显示加载loading dialog
open class LoadingVm : ViewModel() {

    // 请求加载状态
    val loadingState = MediatorLiveData<LoadState>()

    fun bindLoading(activity: BaseActivity) {
        // Clearing this activity's earlier observers first means binding twice does not add a
        // second observer.
        loadingState.removeObservers(activity)
        loadingState.observe(activity) {
            if (it.loading()) activity.showLoading()
            else activity.dismissLoading()
        }
    }

    fun bindLoading(fragment: BaseFragment) {
        // Observing through viewLifecycleOwner ties the observer to the fragment's view, so this
        // must run once the view exists.
        loadingState.observe(fragment.viewLifecycleOwner) {
            if (it.loading()) fragment.showLoading()
            else fragment.dismissLoading()
        }
    }

    /**
     * Maps true to SUCCESS, false to FAIL and null to IDEL.
     */
    fun postLoadState(b: Boolean?) {
        val state = when (b) {
            true -> LoadState.SUCCESS
            false -> LoadState.FAIL
            else -> LoadState.IDEL
        }

        loadingState.postValue(state)
    }
    fun showLoading() = loadingState.postValue(LoadState.LOADING)
}
