/*
 * A callback that receives an item's list index and the item itself.
 */
package ui.adapter

interface GenericItemListener<T> {

    fun onItemEvent(index: Int, data: T)

}
