/*
 * Keeps one loader per request id and sends loads and preloads to it, creating loaders lazily
 * through AdFactory. The map is the only shared state. clear() asks each loader to clear itself
 * and then empties the map. load can also register the returned wrapper with a ClearContainer.
 */
package com.brivaza.adbase

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brivaza.adbase.base.AdLoader
import com.brivaza.adbase.base.AdWrapper
import com.brivaza.adbase.base.BaseAdReq
import com.brivaza.adbase.base.CacheLoader
import com.brivaza.adbase.base.ClearContainer

object AdLoadManager {
    private val loaders = HashMap<String, AdLoader<*, *>>()

    private fun <R : BaseAdReq, T : AdWrapper<*>> findLoader(r: R): AdLoader<R, T>? {
        // Erased generics: the cast only checks for AdLoader, so a cached loader with other type
        // arguments fails later, where the wrapper is used.
        return loaders[r.id] as? AdLoader<R, T>?
    }

    private fun <R : BaseAdReq, T : AdWrapper<*>> loader(context: Context, r: R): AdLoader<R, T> {
        return findLoader(r) ?: AdFactory.createLoader(context, r.type).apply {
            loaders[r.id] = this
        } as AdLoader<R, T>
    }

    fun clear() {
        loaders.values.forEach {
            it.clear()
        }
        loaders.clear()
    }

    fun <R : BaseAdReq> hasCache(req: R): Boolean {
        // Returns false when no loader exists for the id yet; unlike load and preLoad, it never
        // creates one.
        val loader = findLoader<R, AdWrapper<*>>(req) ?: return false
        return loader is CacheLoader<*, *, *> && loader.hasCache()
    }

    fun <R : BaseAdReq, T : AdWrapper<*>> load(activity: FragmentActivity, req: R, clearContainer: ClearContainer? = null): T {
        val wrapper = loader<R, T>(activity.applicationContext, req).load(activity, req)
        if (clearContainer != null) {
            wrapper.clearListener = clearContainer
            clearContainer.wrappers.add(wrapper)
        }
        return wrapper
    }

    fun <R : BaseAdReq, T: AdWrapper<*>> preLoad(activity: FragmentActivity, req: R) {
        (loader<R, T>(activity.applicationContext, req) as? CacheLoader<R, *, *>)?.preLoad(activity, req)
    }
}
