/*
 * Binds one picked-image row: it loads the URI into the image view with Glide and wires the remove
 * button to report that URI through removeAction.
 */
package com.brivaza.image_picker

import android.net.Uri
import com.bumptech.glide.Glide
import com.brivaza.base.ui.adapter.RVSimpleAdapter
import com.brivaza.base.ui.adapter.VBHolder
import com.brivaza.image_picker.databinding.ItemImagePickBinding

class PickImageHolder(
    itemVb: ItemImagePickBinding,
    val removeAction: (uri: Uri) -> Unit,
) : VBHolder<Uri, ItemImagePickBinding>(itemVb) {
    override fun bind(adapter: RVSimpleAdapter<Uri>, data: Uri, index: Int) {
        // The listener is replaced on every bind, so a recycled holder reports its current URI.
        binding.btnRemove.setOnClickListener { removeAction.invoke(data) }
        Glide.with(binding.ivImage)
            .asDrawable()
            .load(data)
            .into(binding.ivImage)
    }
}
