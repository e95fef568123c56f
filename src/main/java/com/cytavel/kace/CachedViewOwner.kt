// CachedViewOwner: the caching ViewOwner implementation that activities and fragments delegate to (`AndroidExtensions by CachedViewOwner()`).
package com.cytavel.kace

import android.view.View

class CachedViewOwner : AndroidExtensions {
    // One component per owner: made on the first lookup, its cache cleared when the owner's views
    // are destroyed, dropped when the owner is destroyed.
    private var component: AndroidExtensionsComponent? = null

    override fun <T : View> findViewByIdCached(owner: ViewOwner, id: Int, viewClass: Class<T>): T? {
        val current = component?.takeIf { it.owner === owner } ?: newComponent(owner)
        return current.findViewByIdCached(id, viewClass)
    }

    private fun newComponent(owner: ViewOwner): AndroidExtensionsComponent {
        lateinit var created: AndroidExtensionsComponent
        created = AndroidExtensionsComponent(
            owner,
            onViewDestroy = { created.clear() },
            onComponentDestroy = { if (component === created) component = null }
        )
        component = created
        return created
    }
}
