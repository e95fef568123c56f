/*
 * Full-screen single-choice list. newInstance fills in the items, the title and the initially
 * selected index, plus a dimmed full-screen config, and bindView hands them to a SelectListAdapter
 * that tracks the user's current pick. Confirm reports the pick through onSelected only when it
 * differs from the starting index, and cancel just closes.
 */
package app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.SelectListAdapter
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig

internal class SelectListDialog : BaseDialog(contentView = R.layout.dialog_select_list) {
    var onSelected: ((Int) -> Unit)? = null
    var items = listOf<String>()
    var title = ""
    /**
     * Starting selection, compared against the adapter's selection at confirm time.
     */
    var selectedIndex = -1
    companion object {

        @JvmStatic
        fun newInstance(
            list: List<String>,
            title: String,
            selectedIndex: Int
        ) = SelectListDialog().apply {
            dialogConfig = (
                DialogConfig().apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    cancelable = true
                    // Translucent black backdrop (ARGB color with alpha 0x66).
                    background = ColorDrawable(0x66000000)
                })
            items = list
            this.title = title
            this.selectedIndex = selectedIndex
        }
    }
    override fun bindView(view: View) {
        // A new adapter is built each time the view is bound, seeded from the current fields.
        val adapter = SelectListAdapter(items, selectedIndex)

        requireView().findViewById<TextView>(R.id.tv_dialog_select_list_title).text = title
        requireView().findViewById<RecyclerView>(R.id.rv_dialog_select_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_dialog_select_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<TextView>(R.id.tv_dialog_select_list_confirm)
            .setOnClickListener {
                // For example, starting at 2: picking 2 again closes without a callback, while
                // picking 0 calls onSelected(0).
                if (selectedIndex != adapter.selectedIndex) {
                    onSelected?.invoke(adapter.selectedIndex)
                }
                dismiss()
            }
        requireView().findViewById<TextView>(R.id.tv_dialog_select_list_cancle)
            .setOnClickListener {
                dismiss()
            }
    }
}
