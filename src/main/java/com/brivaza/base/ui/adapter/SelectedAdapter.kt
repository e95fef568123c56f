package com.brivaza.base.ui.adapter

import adapterkit.RichTypeDefault
import adapterkit.SimpleRichType
import com.brivaza.base.bean.SelectableItem

class SelectedAdapter<T : Any>(
    private val mode: MODE,
    holderFactory: SimpleRichType<T>,
) : RVSimpleAdapter<T>(holderFactory) {
    var selectionListener: ((adapterPosition: Int, selectableItem: SelectableItem<T>) -> Unit)? =
        null
    val selectable: Boolean = true

    /**
     * Rows always get a RichTypeDefault click listener, whether or not itemClickListener is set.
     */
    final override fun onBindViewHolder(holder: BaseHolder<T>, position: Int) {
        holder.bindData(this, dataList[position], position)
        holder.itemView.setOnClickListener(RichTypeDefault(this, holder, position))
    }

    /**
     * Items must be SelectableItem instances, or the casts below throw ClassCastException. The
     * flags are changed in place on the caller's objects before they are copied.
     */
    final override fun setData(datas: Collection<T>) {
        when (mode) {
            MODE.SINGLE -> {
                // SINGLE keeps only the first selected item. For example, with selections at 1 and
                // 3, item 3 is cleared.
                var isSelected = false

                for (data in datas as Collection<SelectableItem<T>>) {
                    if (data.isSelected) {
                        if (isSelected) {
                            data.isSelected = false
                        } else {
                            isSelected = true
                        }
                    }
                }
            }
            // NONE clears every selection. MULTIPLE leaves the flags as given.
            MODE.NONE -> {
                for (data in datas as Collection<SelectableItem<T>>) {
                    data.isSelected = false
                }
            }
            else -> {
            }
        }
        super.setData(datas)
    }

    enum class MODE(
        val editMode: Boolean,
    ) {
        SINGLE(true),
        MULTIPLE(true), NONE(false)
    }
}
