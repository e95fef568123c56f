package com.brivaza.base.ui.adapter

class NoBindHolder<T> protected constructor() : BaseHolder<T>(null) {
    /**
     * Binding does nothing, and subclasses cannot override it.
     */
    final override fun bindData(adapter: RVSimpleAdapter<T>, data: T?, position: Int) = Unit
}
