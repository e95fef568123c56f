package com.brivaza.base.ui.adapter

import com.brivaza.base.bean.FlagBean

class SelectedAdapter<T>(
    private val mode: MODE,
    private val clickSelect: Boolean = true,
    holderFactory: IAdapterBinder<FlagBean<T>>,
) : RVSimpleAdapter<FlagBean<T>>(holderFactory) {
    var selectionListener: ((adapterPosition: Int, selectableItem: FlagBean<T>) -> Unit)? =
        null
    val selectable: Boolean = true

    /**
     * Rows always get the selecting click listener, whether or not itemClickListener is set.
     */
    final override fun onBindViewHolder(holder: BaseHolder<FlagBean<T>>, position: Int) {
        holder.bind(this, dataList[position], position)
        holder.itemView.setOnClickListener { onItemClick(position) }
    }

    /**
     * With clickSelect in an edit mode, a click selects the row (SINGLE clears the others, MULTIPLE
     * toggles it); the listener then hears of the click.
     */
    private fun onItemClick(position: Int) {
        val item = dataList[position]
        if (clickSelect && mode.editMode) {
            if (mode == MODE.SINGLE) {
                dataList.forEachIndexed { index, data ->
                    if (data.flag && index != position) {
                        data.flag = false
                        notifyItemChanged(index)
                    }
                }
                item.flag = true
            } else {
                item.flag = !item.flag
            }
            notifyItemChanged(position)
        }
        selectionListener?.invoke(position, item)
    }

    /**
     * The flags are changed in place on the caller's objects before they are copied.
     */
    final override fun setData(datas: Collection<FlagBean<T>>) {
        when (mode) {
            MODE.SINGLE -> {
                // SINGLE keeps only the first selected item. For example, with selections at 1 and
                // 3, item 3 is cleared.
                var isSelected = false

                for (data in datas) {
                    if (data.flag) {
                        if (isSelected) {
                            data.flag = false
                        } else {
                            isSelected = true
                        }
                    }
                }
            }
            // NONE clears every selection. MULTIPLE leaves the flags as given.
            MODE.NONE -> {
                for (data in datas) {
                    data.flag = false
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
