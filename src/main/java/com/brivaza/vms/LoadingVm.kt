/*
 * Keeps a load state in LiveData and lets a fragment show or hide its loading indicator as that
 * state changes.
 */
package com.brivaza.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.base.ui.base.BaseFragment

open class LoadingVm : ViewModel() {

    companion object {
        /**
         * Maps true to SUCCESS, false to FAIL and null to IDLE, so this path never posts LOADING.
         */
        fun updateState(vm: LoadingVm, state: Boolean? = null) {
            val loadState = when (state) {
                true -> LoadState.SUCCESS
                false -> LoadState.FAIL
                else -> LoadState.IDLE
            }

            vm.loadState.postValue(loadState)
        }
    }

    val loadState = MediatorLiveData<LoadState>()

    fun updateState(state: Boolean? = null) = updateState(this, state)

    fun observeState(fm: BaseFragment) {
        loadState.observe(fm.viewLifecycleOwner) {
            if (it.loading) fm.showLoading() else fm.dismissLoading()
        }
    }
}
