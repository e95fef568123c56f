/*
 * Extends ViewOwner with a cached view lookup that throws IllegalStateException whenever it is
 * called.
 */
package com.cytavel.kace

import android.view.View

interface AndroidExtensions : ViewOwner {
    override fun <T : View> findViewByIdCached(owner: ViewOwner, id: Int, viewClass: Class<T>): T? {
        throw IllegalStateException("Never called.")
    }
}
