/*
 * Base view model that holds one LoadState LiveData. Activities and fragments subscribe to it to
 * show or hide their loading UI. Subclasses drive it by calling setLoading before work and
 * setLoadResult after. Only the LOADING state shows the indicator; every other state hides it.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.drarorix.base.ui.BaseActivity
import com.drarorix.base.viewmodels.LoadState
import ui.base.BaseFragment

open class LoadViewModel : ViewModel() {
    val loadState = MutableLiveData<LoadState>()

    fun observeActivity(context: BaseActivity) {
        // Drops every observer bound to this activity first, so calling observeActivity again does
        // not stack duplicate loading observers.
        loadState.removeObservers(context)
        loadState.observe(context, ActivityLoadObserver(context))
    }

    fun observeFragment(fragment: BaseFragment) {
        // Binding to viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed.
        loadState.observe(fragment.viewLifecycleOwner, FragmentLoadObserver(fragment))
    }

    /**
     * Maps true to SUCCESS, false to FAIL and null to IDEL; calling setLoadResult() with no
     * argument gives IDEL. It writes with value, so it belongs on the main thread.
     */
    protected fun setLoadResult(result: Boolean? = null) {
        val value = when (result) {
            true -> LoadState.SUCCESS
            false -> LoadState.FAIL
            else -> LoadState.IDEL
        }
        loadState.value = value
    }

    protected fun setLoading() {
        loadState.value = LoadState.LOADING
    }

    private class ActivityLoadObserver(private val context: BaseActivity) : Observer<LoadState> {
        override fun onChanged(t: LoadState) {
            if (t.loading()) {
                context.showLoading()
            } else {
                context.hideLoading()
            }
        }
    }

    private class FragmentLoadObserver(private val fragment: BaseFragment) : Observer<LoadState> {
        override fun onChanged(t: LoadState) {
            if (t.loading()) {
                fragment.showLoading()
            } else {
                fragment.hideLoading()
            }
        }
    }
}
