// Click callback of list adapters (HistoryAdapter): the clicked position and its item.
package app.config.base.ui.adapter

interface ItemClickListener<T> {
    fun onItemClick(position: Int, obj: T)
}
