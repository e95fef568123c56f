/*
 * Runs the whole picking flow. selectImage stores a MultiPickAction and shows this fragment.
 * onAttach registers a system photo-picker launcher sized to the action's maxCount. initView
 * launches that picker, or CustomMultiImagePickerActivity where the system picker is unavailable.
 * Every result path, cancellation included, ends in onPick: each URI goes through prepareMediaUri,
 * the set goes to the action's callback, and the fragment removes itself. pickAction must be set
 * before the fragment attaches, otherwise no launcher is registered and initView removes the
 * fragment at once.
 */
package com.brivaza.image_picker

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.BaseViewFragment
import kotlinx.coroutines.launch
import kotlin.math.min

class MultiImagePickerFragment : BaseViewFragment(R.layout.fm_multi_image_picker) {
    /**
     * Registered in onAttach only when pickAction is set, and stays null otherwise, which initView
     * treats as a reason to close.
     */
    private var pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private val customPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A non-OK result or missing data is reported as an empty set, so the callback still fires
        // when the custom picker is cancelled.
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            onPick(CustomMultiImagePickerActivity.getPickImages(it.data!!)?.toSet())
        } else {
            onPick(emptySet())
        }
    }

    private fun onPick(uri: Set<Uri>?) {
        lifecycleScope.launch {
            // A null set from a cancelled single pick becomes an empty set, and requireContext is
            // used here before removeSelf runs.
            val uris = uri?.map { prepareMediaUri(requireContext(), it) }?.toSet() ?: emptySet()
            pickAction?.callback?.invoke(uris)
            removeSelf()
        }
    }

    var pickAction: MediaPicker.MultiPickAction? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val pick = pickMultipleMedia
        // Without a registered launcher or an action there is nothing to launch, so the fragment
        // closes immediately.
        if (pick == null || pickAction == null) {
            removeSelf()
            return
        }
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            val mimeType = pickAction!!.mimeType

            pick.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.SingleMimeType(
                        mimeType
                    )
                )
            )
        } else {
            // Devices without the system photo picker use the custom activity, which receives
            // maxCount and mimeType itself.
            customPicker.launch(
                CustomMultiImagePickerActivity.pickIntent(
                    requireContext(),
                    pickAction!!.maxCount,
                    pickAction!!.mimeType
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        val action = pickAction
        if (pickMultipleMedia == null && action != null) {
            // Upper bound the system picker accepts: the platform limit on API 33 and above, 100
            // where the picker is otherwise available, else 1.
            val max = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    MediaStore.getPickImagesMaxLimit()
                }

                ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext()) -> {
                    100
                }

                else -> {
                    1
                }
            }
            // Example: maxCount 9 on a pre-33 device with the picker available gives min(9, 100) =
            // 9 and the multiple picker, while maxCount 1 gives the single picker.
            val per = min(action.maxCount, max)

            // PickMultipleVisualMedia requires more than one item, which is why a limit of 1 falls
            // through to the single-item contract.
            pickMultipleMedia = if (per > 1) {
                //选择多个图片
                registerForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(per)
                ) {
                    onPick(it.toSet())
                }
            } else {
                registerForActivityResult(
                    ActivityResultContracts.PickVisualMedia()
                ) {
                    // A cancelled single pick yields null, which onPick turns into an empty set.
                    onPick(it?.let { setOf(it) })
                }
            }
        }
        // Registration happens before super.onAttach, early enough in the lifecycle for
        // registerForActivityResult to accept it.
        super.onAttach(context)
    }

    companion object {
        fun selectImage(fm: FragmentManager, option: MediaPicker.MultiPickAction) {
            val fm1 = MultiImagePickerFragment()
            // pickAction is assigned before showSelf so that onAttach can see it when sizing the
            // launcher.
            fm1.pickAction = option
            fm1.showSelf(fm, null, true)
        }
    }
}
