/*
 * Generic click callback that passes an item's position and its value of type T.
 */
package com.brivaza.translate_ko.ui.adapters

interface OnItemClick<T> {
    fun onClick(positon: Int, t: T)
}
