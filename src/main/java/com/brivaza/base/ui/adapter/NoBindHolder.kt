/*
 * Holder whose bind is fixed to do nothing for any row.
 */
package com.brivaza.base.ui.adapter

class NoBindHolder<T> protected constructor() : BaseHolder<T>(null) {
    final override fun bind(adapter: RVSimpleAdapter<T>, data: T, index: Int) = Unit
}
