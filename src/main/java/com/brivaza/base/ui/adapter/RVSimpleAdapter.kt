/*
 * Keeps rows in dataList and gives the view-type choice and holder creation to an IAdapterBinder.
 * Binding goes to the holder's bind, or to bindPart when there are payloads. Every holder that
 * createHolder returns must be a BaseHolder, because each bind path casts to it. An optional
 * itemClickListener is attached again on every full bind.
 */
package com.brivaza.base.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class RVSimpleAdapter<DataType> constructor(holderFactory: IAdapterBinder<DataType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val holderFactory: IAdapterBinder<DataType> = holderFactory
    val dataList: MutableList<DataType> = mutableListOf()
    var itemClickListener: ((holder: BaseHolder<DataType>, position: Int, data: DataType) -> Unit)? =
        null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // onBindAdapter runs on every view type lookup; the binder then names the row's holder kind.
        holderFactory.onBindAdapter(this)
        return holderFactory.getViewType(this, position)
    }

    /**
     * The cast fails with ClassCastException if createHolder returned a holder that is not a
     * BaseHolder.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BaseHolder<DataType>, position)
    }

    open fun onBindViewHolder(holder: BaseHolder<DataType>, position: Int) {
        holder.bind(this, dataList[position], position)
        // The lambda captures the position from bind time, but it reads dataList at click time. A
        // click reports the row that is at that index when the click happens.
        itemClickListener?.apply {
            holder.itemView.setOnClickListener {
                this(holder, position, dataList[position])
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return holderFactory.createHolder(this, parent, viewType)
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise only bindPart runs, and
        // bind is skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder as BaseHolder<DataType>, position)
        } else {
            (holder as BaseHolder<DataType>).bindPart(
                this,
                dataList[position],
                position,
                payloads
            )
        }
    }

    /**
     * The list takes a copy of the collection's elements, then every row is redrawn. An empty
     * collection clears the list.
     */
    open fun setData(datas: Collection<DataType>) {
        dataList.clear()
        dataList.addAll(datas)
        notifyDataSetChanged()
    }
}
