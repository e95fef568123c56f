/*
 * Shows one reusable loading dialog after a short delay, so quick operations can finish before it
 * appears. Both show overloads go through startShow, which sets a pending flag and launches a
 * delayed coroutine. dismiss clears that flag, so a dismiss that arrives within the delay stops
 * the dialog from ever showing.
 */
package com.brivaza.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingHelper {

    private val showDelay: Long = 200
    private var dialog: LoadingDialog? = null

    private var showPending = false

    fun show(fragment: Fragment, showDelay: Long? = null, cancelable: Boolean = true) {
        if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved)
            startShow(
                fragment.childFragmentManager,
                fragment.lifecycleScope,
                showDelay ?: this.showDelay,
                cancelable
            )
    }

    /**
     * For an activity: shows through its own fragment manager and scope.
     */
    fun show(
        manager: FragmentManager,
        scope: LifecycleCoroutineScope,
        showDelay: Long? = null,
        cancelable: Boolean = true
    ) {
        startShow(manager, scope, showDelay ?: this.showDelay, cancelable)
    }

    fun dismiss() {
        showPending = false
        // Returns when there is no dialog or it is detached. The next check also skips dismissing
        // once the dialog's state has been saved.
        if (dialog?.isDetached != false) return
        if (dialog?.isStateSaved == true) return
        dialog?.dismiss()
    }

    private fun startShow(
        manager: FragmentManager,
        scope: LifecycleCoroutineScope,
        showDelay: Long,
        cancelable: Boolean
    ) {
        showPending = true
        scope.launch {
            if (showDelay > 0) delay(showDelay)
            synchronized(this@LoadingHelper) {
                // When the dialog is already showing, a repeated show adds no second copy and the
                // pending flag stays set.
                if (dialog?.isAdded == true) return@launch
                if (showPending && !manager.isStateSaved) {
                    showPending = false
                    val d = dialog ?: LoadingDialog().also {
                        dialog = it
                    }
                    d.isCancelable = cancelable
                    d.show(manager, "loading")
                }
            }
        }
    }
}
