/*
 * Shows a full-screen single-choice list of strings with a title and confirm and cancel buttons.
 * newInstance builds the dialog with a full-size config and a partly transparent background, then
 * sets the items, title and preselected index. bindView passes items and selectedIndex to
 * SelectListDialogAdapter. Confirm reports the adapter's current index to onItemSelected, and
 * cancel dismisses the dialog. Views are found through findViewCached, which keeps them in
 * viewCache until onDestroyView clears it.
 */
package com.brivaza.translate_ko.repos.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.adapters.SelectListDialogAdapter
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig

class SelectListDialog : BaseDialog(
    R.layout.dialog_select_list
) {
    // region inputs

    var items: List<String> = emptyList()
    var title: String = ""
    var selectedIndex: Int = -1
    /**
     * newInstance does not take this callback, so it must be assigned separately before the user
     * taps confirm.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    companion object {
        const val DEFAULT_POSITION = 0

        fun newInstance(
            items: List<String>,
            title: String,
            selectedIndex: Int,
        ): SelectListDialog {
            val config = DialogConfig().apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                canceledOnTouchOutside = true
                background = ColorDrawable(0x66000000)
            }
            // The config is assigned first, and then the list inputs are copied onto the same
            // instance.
            return SelectListDialog().apply { this.dialogConfig = config }.apply {
                this.items = items
                this.title = title
                this.selectedIndex = selectedIndex
            }
        }
    }
    // endregion

    override fun bindView(view: View) {
        // A new adapter is built on every bind from the current items and selectedIndex.
        val adapter = SelectListDialogAdapter(items, selectedIndex)
        (findViewCached(R.id.tvTitle) as TextView).text = title
        (findViewCached(R.id.rvList) as RecyclerView).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        (findViewCached(R.id.tvBtnSure) as TextView).setOnClickListener {
            // The index is read from the adapter when the button is clicked, so it reflects the
            // user's latest choice rather than the initial selectedIndex.
            onItemSelected?.invoke(adapter.selectedIndex)
        }
        (findViewCached(R.id.tvBtnCancel) as TextView).setOnClickListener {
            dismiss()
        }
    }

    // region 视图缓存和清理
    val viewCache = mutableMapOf<Int, View>()

    /**
     * The inner return leaves findViewCached with null when there is no view or the id is not
     * found. In that case nothing is cached, and later calls look the id up again.
     */
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    /**
     * Clearing on destroy stops a recreated view from being served stale View objects from the old
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun clearViews() {
        viewCache.clear()
    }
    // endregion
}
