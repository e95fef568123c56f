/*
 * Generic RecyclerView adapter over a mutable item list: each row view is inflated from one layout
 * and wrapped by a caller-supplied factory into a BindingViewHolder. Binding hands the item and
 * position to the holder and sets a click handler that forwards position and item to the optional
 * clickListener. setData replaces the whole list and refreshes every row.
 */
package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SimpleAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var items : MutableList<T>
    var itemCreator :(ViewGroup) -> View
    var holderFactory : (Int, View)-> BindingViewHolder<T>

    constructor(layoutId: Int, factory: (Int, View)-> BindingViewHolder<T>) {
        items = mutableListOf<T>();
        itemCreator = getDefaultCreator(layoutId);
        holderFactory = factory;
    }

    fun setData(datas: List<out T>) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as BindingViewHolder<T>);
        h.bind(items[position], position)
        h.itemView.setOnClickListener { clickListener?.invoke(position, items[position]) }
    }

    var clickListener: ((Int, T) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view : View = itemCreator.invoke(parent);
        // The adapter does not override getItemViewType, so the factory receives the default type
        // 0.
        return holderFactory.invoke(viewType, view)
    }

    companion object {
        // inflates the given layout into the parent without attaching it
        fun getDefaultCreator(layoutId: Int): (ViewGroup) -> View = { parent ->
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }

}
