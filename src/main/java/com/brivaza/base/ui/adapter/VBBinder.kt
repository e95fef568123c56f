/*
 * Base class for binders that inflate a ViewBinding for each holder and send full and partial
 * binds back to the subclass's bindData and bindPart. The binder keeps the adapter it receives
 * through onBindAdapter, so subclasses can reach it through adapter. Every item shares view type
 * 0.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ViewBindingCreator

abstract class VBBinder<DataType, VB : ViewBinding> : IAdapterBinder<DataType>,
    ViewBindingCreator<VB> {
    abstract fun bindData(holder: VBHolder<DataType, VB>, data: DataType, position: Int)
    /**
     * The default ignores payloads; override it to apply partial updates.
     */
    open fun bindPart(
        holder: VBHolder<DataType, VB>,
        data: DataType,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }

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
        val binding = inflate(inflater, parent, false)

        return object : VBHolder<DataType, VB>(binding) {
            override fun bind(
                adapter: RVSimpleAdapter<DataType>,
                data: DataType,
                index: Int
            ) {
                this@VBBinder.bindData(this, data, index)
            }

            override fun bindPart(
                adapter: RVSimpleAdapter<DataType>,
                data: DataType,
                index: Int,
                payloads: MutableList<Any>
            ) {
                // The base holder's partial bind runs first, then the subclass hook with the same
                // payloads.
                super.bindPart(adapter, data, index, payloads)
                this@VBBinder.bindPart(this, data, index, payloads)
            }
        }
    }

}
