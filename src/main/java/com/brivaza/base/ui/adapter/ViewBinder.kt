/*
 * Base class for binders whose items come from a plain layout resource rather than a view binding.
 * Each holder inflates layoutId and hands its root itemView to bindData. The binder stores the
 * adapter given to onBindAdapter and reports a single view type.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class ViewBinder<DataType>(@LayoutRes val layoutId: Int) : IAdapterBinder<DataType> {
    private var mBindAdapter: RVSimpleAdapter<DataType>? = null

    /**
     * Throws NullPointerException if read before onBindAdapter has run.
     */
    val adapter: RVSimpleAdapter<DataType>
        get() = mBindAdapter!!

    override fun onBindAdapter(adapter: RVSimpleAdapter<DataType>) {
        this.mBindAdapter = adapter
    }

    override fun buildAdapter(): RVSimpleAdapter<DataType> {
        return super.buildAdapter()
    }


    override fun getViewType(adapter: RVSimpleAdapter<DataType>, position: Int): Int {
        return 0
    }

    override fun createHolder(
        adapter: RVSimpleAdapter<DataType>,
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder<DataType> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflater.inflate(layoutId, parent, false)

        return object : BaseHolder<DataType>(binding) {

            override fun bind(adapter: RVSimpleAdapter<DataType>, data: DataType, index: Int) {
                this@ViewBinder.bindData(itemView, data, index)
            }

        }
    }

    /**
     * holder is the inflated item root view, not the holder object.
     */
    abstract fun bindData(holder: View, data: DataType, position: Int)

}
