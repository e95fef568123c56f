// Core types of the ad library: a load request (slot id and ad type), a load error, the wrapper container that clears with its owner, and the view model that loads through AdLoadManager.
package com.brivaza.adbase.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.brivaza.adbase.AdLoadManager

/**
 * id is the slot code id; useCache asks for a cached, preloaded ad where the loader keeps one.
 */
open class BaseAdReq(val id: String, val type: AdType, val useCache: Boolean = false) {
    override fun toString(): String = "BaseAdReq(id=$id, type=$type)"
}

/**
 * info is the detail for logs, message the text for the user.
 */
data class AdErr(val info: String, val message: String)

/**
 * Holds the wrappers loaded for one owner; clear() clears each, and each then leaves the set.
 */
class ClearContainer {
    val wrappers: MutableSet<AdWrapper<*>> = mutableSetOf()

    fun clear() {
        wrappers.toList().forEach { it.clear() }
        wrappers.clear()
    }
}

/**
 * Loads ads for a screen; the wrappers it loaded are cleared with the view model.
 */
open class AdVm<R : BaseAdReq, W : AdWrapper<*>> : ViewModel() {
    private val clearContainer = ClearContainer()

    fun load(activity: FragmentActivity, req: R): W =
        AdLoadManager.load(activity, req, clearContainer)

    fun preLoad(activity: FragmentActivity, req: R) {
        AdLoadManager.preLoad<R, W>(activity, req)
    }

    override fun onCleared() {
        super.onCleared()
        clearContainer.clear()
    }
}
