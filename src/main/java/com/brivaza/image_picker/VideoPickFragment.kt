/*
 * Lets the user choose one video with the system photo picker through a short-lived fragment.
 * selectVideo stores the callback and shows the fragment, and initView then launches the picker.
 * The result handler sends the prepared Uri to the callback and removes the fragment.
 */
package com.brivaza.image_picker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import kotlinx.coroutines.launch

class VideoPickFragment : VBFragment<EmptyBinding>() {
    var callback: ((Uri?) -> Unit)? = null

    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            log.info("pickVideo=$uri")
            // Because this coroutine runs in lifecycleScope, it is cancelled if the fragment is
            // destroyed first, and the callback is then not invoked.
            lifecycleScope.launch {
                // If the picker is cancelled, uri is null and null goes straight to the callback.
                callback?.invoke(uri?.let { prepareMediaUri(requireContext(), it) })
                removeSelf()
            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The callback is held only in memory and is not restored. A recreated instance, or one
        // shown without a callback, removes itself instead of opening the picker again.
        if (callback == null || savedInstanceState != null) {
            removeSelf()
            return
        }
        pickMedia.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly)
            .build())
    }

    companion object {
        fun selectVideo(fm: FragmentManager, callback: (Uri?) -> Unit) {
            val f = VideoPickFragment()
            f.callback = callback
            f.showSelf(fm, null, true)
        }
    }
}
