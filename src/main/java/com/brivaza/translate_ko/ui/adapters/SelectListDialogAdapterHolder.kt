/*
 * Holds one row of the select list. On each bind it looks up the row's title view and checkbox,
 * then shows the given text and checked state.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R

class SelectListDialogAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(text: String, checked: Boolean) {
        itemView.findViewById<TextView>(R.id.tv_select_item_title).text = text
        itemView.findViewById<CheckBox>(R.id.cb_select_item).apply {
            isChecked = checked
        }
    }
}
