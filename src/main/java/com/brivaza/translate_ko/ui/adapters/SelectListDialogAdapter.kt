/*
 * Shows a list of strings in a RecyclerView with at most one checked row, holding the current
 * choice in selectedIndex. Tapping any row moves the selection to it and rebinds every row, so
 * only that row shows as checked.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R

class SelectListDialogAdapter(var list: List<String>, var selectedIndex: Int) :
    RecyclerView.Adapter<SelectListDialogAdapterHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectListDialogAdapterHolder {
        return SelectListDialogAdapterHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dialog_select_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectListDialogAdapterHolder, position: Int) {
        // A selectedIndex of -1, or any index outside the list, matches no position, so no row is
        // checked.
        holder.bind(list[position], selectedIndex == position)
        holder.itemView.setOnClickListener {
            // The position captured at bind time becomes the choice, and the full
            // notifyDataSetChanged also unchecks the row that was checked before.
            selectedIndex = position
            notifyDataSetChanged()
        }
    }
}
