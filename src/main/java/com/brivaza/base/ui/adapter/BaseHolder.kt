package com.brivaza.base.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder<T>(view: View?) :
    RecyclerView.ViewHolder(view!!) {
    /**
     * Full bind for a row; data comes from the adapter's dataList at that position.
     */
    abstract fun bind(adapter: RVSimpleAdapter<T>, data: T, index: Int)

    /**
     * Called instead of bind when the adapter gets a non-empty payload list. The default
     * ignores the payloads.
     */
    open fun bindPart(
        adapter: RVSimpleAdapter<T>,
        data: T,
        index: Int,
        payloads: MutableList<Any>
    ) {

    }
}
