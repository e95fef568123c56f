/*
 * Declares loaders that turn a request into a wrapper, create wrappers, and clear their state.
 */
package com.brivaza.adbase.base

import androidx.fragment.app.FragmentActivity

abstract class AdLoader<R: BaseAdReq, T : AdWrapper<*>> {

    abstract fun clear()

    abstract fun load(activity: FragmentActivity, req: R): T

    abstract fun createWrapper(req: R): T
}
