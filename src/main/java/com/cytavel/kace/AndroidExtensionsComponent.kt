package com.cytavel.kace

import android.app.Activity
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Only Activity and Fragment owners are supported; any other ViewOwner throws
 * UnsupportedOperationException.
 */
internal fun AndroidExtensionsComponent(
    owner: ViewOwner,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
): AndroidExtensionsComponent =
    when (owner) {
        is Activity -> AndroidExtensionsActivity(owner, onViewDestroy, onComponentDestroy)
        is Fragment -> AndroidExtensionsFragment(owner, onViewDestroy, onComponentDestroy)
        else -> throw UnsupportedOperationException()
    }

/**
 * Per-owner view cache behind [ViewOwner.findViewByIdCached]: a view is looked up in the owner's
 * current views once, then served from the cache until [clear].
 */
internal abstract class AndroidExtensionsComponent(val owner: Any) {
    private val cache = SparseArray<View>()

    /** Uncached lookup in the owner's current views. */
    protected abstract fun findViewById(id: Int): View?

    fun <T : View> findViewByIdCached(id: Int, viewClass: Class<T>): T? {
        val view = cache.get(id) ?: findViewById(id)?.also { cache.put(id, it) } ?: return null
        return viewClass.cast(view)
    }

    fun clear() {
        cache.clear()
    }
}
