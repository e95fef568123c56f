// AndroidExtensionsFragment: the view-cache component of a Fragment owner, cleared on each onDestroyView, ended on onDestroy.
package com.cytavel.kace

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class AndroidExtensionsFragment(
    private val fragment: Fragment,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : AndroidExtensionsComponent(fragment) {

    private val viewObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) onViewDestroy()
    }

    // Each view the fragment creates gets its own view lifecycle: watch every one of them.
    private val viewOwnerObserver = Observer<LifecycleOwner?> { it?.lifecycle?.addObserver(viewObserver) }

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever(viewOwnerObserver)
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewOwnerObserver)
                onComponentDestroy()
            }
        })
    }

    override fun findViewById(id: Int): View? = fragment.view?.findViewById(id)
}
