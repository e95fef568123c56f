/*
 * Supplies the two row kinds of the picked-image grid. Rows whose URI equals PickImageVm.ADD_URI
 * get view type 1 and a PickNewImageHolder, and all others get type 0 and a PickImageHolder. Both
 * holders report through the single toggleAction: a real URI when an image's remove button is
 * tapped, and null when the add tile is tapped.
 */
package com.brivaza.image_picker

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivaza.base.ui.adapter.BaseHolder
import com.brivaza.base.ui.adapter.IAdapterBinder
import com.brivaza.base.ui.adapter.RVSimpleAdapter
import com.brivaza.image_picker.databinding.ItemImagePickBinding
import com.brivaza.image_picker.databinding.ItemImagePickNewBinding

class PickImageBinder(private val toggleAction: (uri: Uri?) -> Unit) : IAdapterBinder<Uri> {
    override fun createHolder(
        adapter: RVSimpleAdapter<Uri>,
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder<Uri> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) PickImageHolder(
            ItemImagePickBinding.inflate(
                inflater,
                parent,
                false
            )
        ) {
            toggleAction.invoke(it)
        } else PickNewImageHolder(
            ItemImagePickNewBinding.inflate(
                inflater,
                parent,
                false
            )
        ) {
            toggleAction.invoke(null)
        }
    }

    override fun getViewType(adapter: RVSimpleAdapter<Uri>, position: Int): Int {
        val uri = adapter.dataList[position]
        // Compared by Uri equality, so only the ADD_URI sentinel maps to type 1.
        return if (uri == PickImageVm.ADD_URI) 1 else 0
    }
}
