/*
 * Binds the add tile shown for PickImageVm.ADD_URI. Tapping its button calls pickNew, and the
 * bound URI itself is not used.
 */
package com.brivaza.image_picker

import android.net.Uri
import com.brivaza.base.ui.adapter.RVSimpleAdapter
import com.brivaza.base.ui.adapter.VBHolder
import com.brivaza.image_picker.databinding.ItemImagePickNewBinding

class PickNewImageHolder(
    itemVb: ItemImagePickNewBinding,
    val pickNew: () -> Unit
) : VBHolder<Uri, ItemImagePickNewBinding>(itemVb) {

    override fun bind(adapter: RVSimpleAdapter<Uri>, data: Uri, index: Int) {
        binding.btnNew.setOnClickListener { pickNew.invoke() }
    }

}
