/*
 * RecyclerView adapter for a single item layout. It inflates resId for every holder and leaves
 * binding to the SampleHolder that factory builds. setItems replaces the whole list and refreshes
 * every row, and a click on a row reports its position and item through onBindCallback.
 */
package com.drarorix.base.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class RVSampleAdapter<T>(@LayoutRes resId: Int, private val factory: (Int, View) -> SampleHolder<T> ) : RecyclerView.Adapter<SampleHolder<T>>() {
    private val viewCreator: (ViewGroup) -> View = {
        LayoutInflater.from(it.context).inflate(resId, it, false)
    }

    private val items = ArrayList<T>()

    var onBindCallback: ((Int, T) -> Unit)? = null

    private inner class ItemClickListener(private val pos: Int): View.OnClickListener{
        override fun onClick(v: View?) {
            // Uses the position captured at bind time and reads the item from the current list
            // when the click happens.
            onBindCallback?.invoke(pos, items[pos])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SampleHolder<T>, position: Int) {
        holder.bindData(position, items[position])
        holder.itemView.setOnClickListener(ItemClickListener(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleHolder<T> {
        val view = viewCreator(parent)
        // No getItemViewType override exists, so the factory always receives the adapter's default
        // type 0.
        val holder = factory(viewType, view)
        return holder
    }

    fun setItems(datas: List<T>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }
}
