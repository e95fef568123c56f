package com.brivaza.base.ui.adapter

import adapterkit.ItemClickListener
import adapterkit.RichType
import adapterkit.SimpleRichType
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Every holder comes from holderFactory. It must produce BaseHolder instances, because the bind
 * methods cast to that type.
 */
open class RVSimpleAdapter<DataType> constructor(holderFactory: SimpleRichType<DataType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val holderFactory: RichType<DataType> = holderFactory
    val dataList: MutableList<DataType> = mutableListOf()
    var itemClickListener: ((holder: BaseHolder<DataType>, position: Int, data: DataType) -> Unit)? =
        null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // bindType runs on every view type lookup. The type is always 0, so all rows share one
        // holder kind.
        holderFactory.bindType(this)
        return 0
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BaseHolder<DataType>, position)
    }

    /**
     * The click listener is replaced on each bind and captures the position passed to that bind.
     */
    open fun onBindViewHolder(holder: BaseHolder<DataType>, position: Int) {
        holder.bindData(this, dataList[position], position)
        // With no listener set, any click listener from an earlier bind is left in place.
        itemClickListener?.apply {
            holder.itemView.setOnClickListener(
                ItemClickListener(
                    this@RVSimpleAdapter,
                    position,
                    this,
                    holder
                )
            )
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return holderFactory.createHolder(this, parent)
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise only onBindPayloads runs, and
        // bindData is skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder as BaseHolder<DataType>, position)
        } else {
            (holder as BaseHolder<DataType>).onBindPayloads(
                this,
                dataList[position],
                position,
                payloads
            )
        }
    }

    /**
     * Elements are copied into dataList, so later changes to the passed collection do not reach
     * the adapter. Every row is refreshed.
     */
    open fun setData(datas: Collection<DataType>) {
        dataList.clear()
        dataList.addAll(datas)
        notifyDataSetChanged()
    }
}
