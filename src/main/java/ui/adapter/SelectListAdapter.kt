/*
 * A single-choice list for a dialog. Each string is shown with a check box. Tapping a row makes it
 * selectedIndex and rebinds all rows, so only the tapped row ends up checked. Callers read the
 * choice from selectedIndex.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ViewIds
import com.brivaza.translate_ko.R

class SelectListAdapter(selections: List<String>, default: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<String> = selections
    /**
     * Starts at default; a value outside 0 until items.size, such as -1, leaves every row
     * unchecked.
     */
    var selectedIndex: Int = default

    companion object {
        private fun onItemSelected(adapter: SelectListAdapter, pos: Int, v: View) {
            adapter.selectedIndex = pos
            // A full refresh is needed because both the old and the new checked rows must be
            // rebound; for example, tapping row 2 while row 0 is selected unchecks row 0 and
            // checks row 2.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vholder = holder as SelectListViewHolder
        val text = items[position]
        val checked = selectedIndex == position
        vholder.itemView.findViewById<TextView>(ViewIds.tv_select_item_title).text = text
        vholder.itemView.findViewById<CheckBox>(ViewIds.cb_select_item).isChecked = checked
        vholder.itemView.setOnClickListener { view ->
            onItemSelected(this, position, view)
        }
    }
}
