/*
 * Shows a list of items in a BaseDialog, marks at most one preselected row, and passes the tapped
 * row to a callback before closing itself. Callers set converter, items, title, selectedIndex and
 * onSelected, usually through create, before the dialog is shown, because onViewReady reads them
 * once to build the adapter. Each item is wrapped in a FlagBean whose flag marks the selected row,
 * and a single-selection adapter hands the tapped bean back to onSelected.
 */
package com.brivaza.base.ui.dialogs

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.brivaza.base.bean.FlagBean
import com.brivaza.base.databinding.DialogSelectListBinding
import com.brivaza.base.databinding.ItemDialogSelectListBinding
import com.brivaza.base.ui.adapter.SelectedAdapter
import com.brivaza.base.ui.adapter.VBBinder
import com.brivaza.base.ui.adapter.VBHolder
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogConfig
import com.brivaza.base.ui.widgets.ColorDividerItemDecoration
import com.brivaza.base.utils.ScreenUtils
import app.core.AppHolder

class SelectListDialog<D> : BaseDialog<DialogSelectListBinding>(defaultConfig()) {

    var converter: (D) -> String = { it.toString() }
    var items: List<D> = emptyList()
    var title: String? = null
    /**
     * Index of the row shown as selected; -1, or any index outside items, flags no row.
     */
    var selectedIndex: Int = -1
    var onSelected: ((Int, D) -> Unit)? = null

    override fun onViewReady(view: View) {
        // Without a callback a choice cannot be delivered, so the dialog closes at once and builds
        // no views.
        if (onSelected == null) {
            dismiss()
            return
        }
        val itemBinder = object : VBBinder<FlagBean<D>, ItemDialogSelectListBinding>() {
            override fun bindData(holder: VBHolder<FlagBean<D>, ItemDialogSelectListBinding>, data: FlagBean<D>, position: Int) {
                holder.binding.titleText.text = converter(data.data)
                // The check image shows only on the row whose flag is set.
                holder.binding.imageView.visibility = if (data.flag) View.VISIBLE else View.GONE
            }
        }
        val adapter = SelectedAdapter(SelectedAdapter.MODE.SINGLE, holderFactory = itemBinder)
        // Example: three items with selectedIndex 1 give the flags false, true, false.
        adapter.setData(items.mapIndexed { index, item -> FlagBean(item, index == selectedIndex) })
        binding.secondText.text = title
        // The title view is hidden when title is null or empty, so it takes no space.
        binding.secondText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // divider takes the theme's background color
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.backgroundColor, typedValue, true)
        val divider = ColorDividerItemDecoration(
            typedValue.data,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt().toFloat()
        )
        binding.recyclerView.addItemDecoration(divider)
        // A tap forwards the row index and the unwrapped item to onSelected, then closes the
        // dialog.
        adapter.selectionListener = { index, bean ->
            onSelected?.invoke(index, bean.data)
            dismiss()
        }
        binding.layout.visibility = View.GONE
        // firstText acts as a close control and dismisses without calling onSelected.
        binding.firstText.setOnClickListener {
            dismiss()
        }
    }

    companion object Factory {

        /**
         * Runs during construction, so AppHolder.context must be set before any dialog is
         * created. Width is 90% of the screen: 1080px gives 972.
         */
        private fun defaultConfig(): DialogConfig {
            val context = AppHolder.context

            val config = DialogConfig()
            config.width = (ScreenUtils.screenWidth(context) * 0.9).toInt()
            config.height = ViewGroup.LayoutParams.WRAP_CONTENT
            config.gravity = Gravity.CENTER
            config.cancelable = false
            config.canceledOnTouchOutside = true
            config.dimAmount = 0.7f
            return config
        }

        /**
         * Builds a dialog with the toString converter and the given values; onSelected may be
         * null, and then the dialog dismisses itself as soon as its view is ready.
         */
        fun <D> create(
            items: ArrayList<D>,
            title: String?,
            selectedIndex: Int,
            onSelected: ((Int, D) -> Unit)?
        ): SelectListDialog<D> {
            return SelectListDialog<D>().also {
                it.converter = { item -> item.toString() }
                it.items = items
                it.title = title
                it.selectedIndex = selectedIndex
                it.onSelected = onSelected
            }
        }
    }
}
