/*
 * Shows one reusable LoadingDialog after a delay, unless it is hidden first. showInScope sets
 * pending and launches a coroutine in the given lifecycle scope. hide clears pending and dismisses
 * an existing dialog unless it is detached or its state is saved. show does the same on a
 * fragment's child fragment manager and uses the helper's delay when none is given.
 */
package com.drarorix.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import ui.base.LoadingDialog
import kotlinx.coroutines.launch

class LoadingHelper(var delay: Long = 200L) {

    private var loadingDialog: LoadingDialog? = null

    var pending = false

    fun show(fragment: Fragment, delay: Long?, cancelable: Boolean) {
        if (!fragment.isAdded) return
        val fragmentManager = fragment.childFragmentManager
        showInScope(fragmentManager, fragment.lifecycleScope, delay?:this.delay, cancelable)
    }

    fun showInScope(
        fragmentManager: FragmentManager,
        scope: LifecycleCoroutineScope,
        delay: Long,
        cancelable: Boolean
    ) {
        pending = true
        scope.launch {
            if (delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            synchronized(this@LoadingHelper) {
                // For example, a show with a 200 ms delay followed by hide at 100 ms clears
                // pending, so nothing is shown at 200 ms.
                if (loadingDialog?.isAdded != true && pending && !fragmentManager.isStateSaved) {
                    pending = false
                    loadingDialog = (loadingDialog ?: LoadingDialog())
                        .also {
                            it.isCancelable = cancelable
                            it.show(fragmentManager, "loading")
                        }
                }
            }
        }
    }

    fun hide() {
        pending = false
        val dialog = loadingDialog ?: return
        if (dialog.isDetached) return
        if (dialog.isStateSaved) return
        dialog.dismiss()
    }

}
