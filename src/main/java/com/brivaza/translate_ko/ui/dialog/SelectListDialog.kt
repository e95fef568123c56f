/*
 * Dialog that shows a title and a single-choice list and reports a changed selection through
 * onchange. create() fills list, title and selectedIndex, and bindView passes them to a new
 * SelectListDialogAdapter, which tracks the choice in progress. Confirm compares the adapter's
 * choice with the starting index and calls onchange only when the two differ. Cancel discards the
 * choice.
 */
package com.brivaza.translate_ko.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.adapters.SelectListDialogAdapter
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig

class SelectListDialog : BaseDialog(R.layout.dialog_select_list) {
    /**
     * Receives the newly confirmed position. If it is left null, a confirmed change is dropped.
     */
    var onchange: ((pos: Int) -> Unit)? = null

    var list: List<String> = listOf()
    var title: String = ""
    /**
     * -1 means nothing is preselected, so no row starts checked.
     */
    var selectedIndex = -1
    override fun bindView(view: View) {
        super.bindView(view)
        // The adapter gets its own copy of the Int, so this dialog's selectedIndex keeps the
        // starting value for the comparison on confirm.
        val listAdapter = SelectListDialogAdapter(list, selectedIndex)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_list_title).text = title
        requireView().findViewById<RecyclerView>(R.id.rv_dialog_select_list).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_select_list_confirm).setOnClickListener {
            // Example: opened with selectedIndex 2, confirming with row 2 still chosen gives no
            // callback. Tapping row 0 and then confirming calls onchange(0). The dialog's own
            // selectedIndex is not updated.
            if (selectedIndex != listAdapter.selectedIndex) {
                onchange?.invoke(listAdapter.selectedIndex)
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_select_list_cancle).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * list, title and selectedIndex are set on the instance here because bindView reads them
         * only once, when it builds the view.
         */
        fun create(list: List<String>, title: String, selectedIndex: Int = -1) =
            SelectListDialog().apply {
                dialogConfig = DialogConfig().apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    cancelable = true
                    background = ColorDrawable(0x66000000)
                }
                this.list = list
                this.title = title
                this.selectedIndex = selectedIndex
            }
    }
}
