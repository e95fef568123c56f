/*
 * Tags a value and index with the update, remove or add action.
 */
package com.brivaza.base.ui.adapter

enum class AdapterDataAction { UPDATE, REMOVE, ADD;

    fun <T> createData(data: T, index: Int = -1) = AdapterData(this, data, index)
}
