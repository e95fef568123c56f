// ViewOwner: the view-cache interface that the synthetic layout accessors (kotlinx.android.synthetic) look views up through.
package com.cytavel.kace

import android.view.View

interface ViewOwner {
    /** The view with [id] in [owner]'s layout, as [viewClass], from the owner's cache; null when the layout has none. */
    fun <T : View> findViewByIdCached(owner: ViewOwner, id: Int, viewClass: Class<T>): T?

    /** The same lookup for a view that must be there: throws when the layout has none. */
    fun <T : View> requireViewByIdCached(owner: ViewOwner, id: Int, viewClass: Class<T>): T =
        findViewByIdCached(owner, id, viewClass) ?: throw IllegalStateException("View $id not found")
}

/** Other (obfuscated or older) names of [ViewOwner] that the accessors and owners use. */
typealias u5d0 = ViewOwner
typealias u5d0_2 = ViewOwner
typealias ViewFinder = ViewOwner
typealias CachedViewFinder = ViewOwner
typealias AndroidExtensionsBase = ViewOwner

/** Obfuscated name of [CachedViewOwner], the caching implementation that owners delegate to. */
typealias u5d3 = CachedViewOwner
