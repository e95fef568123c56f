/*
 * Contract for a binder that builds its own RVSimpleAdapter, reports view types and creates
 * holders, and is optionally told which adapter it serves.
 */
package com.brivaza.base.ui.adapter

import android.view.ViewGroup

interface IAdapterBinder<D> {
    fun buildAdapter(): RVSimpleAdapter<D> {
        return RVSimpleAdapter(this)
    }

    fun getViewType(adapter: RVSimpleAdapter<D>, position: Int): Int
    fun createHolder(adapter: RVSimpleAdapter<D>, parent:ViewGroup, viewType: Int): BaseHolder<D>

    /**
     * The default does nothing; binders that need the adapter later keep the reference here.
     */
    fun onBindAdapter(adapter: RVSimpleAdapter<D>) {

    }
}
