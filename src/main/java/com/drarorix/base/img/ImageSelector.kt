/*
 * Opens the camera or the system gallery through PictureSelector, with crop and compress engines,
 * and passes the picked image's path to a callback. selectImage lets the user choose the source in
 * a list dialog. loadBitmap chooses it from a flag and wraps its callback in LoadBitmapCallback,
 * which decodes the path off the main thread into a Bitmap. Both routes build the request in open.
 */
package com.drarorix.base.img

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.dialogs.SelectListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.drarorix.base.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.PermissionsInterceptor

object ImageSelector {
    /**
     * Lists every ImageFrom value by its display text with nothing preselected, then opens the
     * chosen source.
     */
    fun selectImage(fm: FragmentActivity, block: (String) -> Unit) {

        val list = ImageFrom.values().toList()

        val dialog = SelectListDialog<ImageFrom>()
        dialog.converter = { it.display }
        dialog.items = list
        dialog.title = null
        dialog.selectedIndex = -1
        dialog.onSelected = { _, data -> open(fm, data, block) }
        dialog.show(fm.supportFragmentManager, "select_image")
    }

    /**
     * Opens the camera or the gallery for fm and hands the picture, decoded, to onSelected.
     */
    fun loadBitmap(fm: Fragment, isCamera: Boolean, onSelected: (Bitmap) -> Unit) {
        val activity = fm.requireActivity()
        open(activity, if (isCamera) ImageFrom.Camera else ImageFrom.Gallery, LoadBitmapCallback(fm, activity, onSelected))
    }

    /**
     * Both sources get the same permission interceptor, crop engine and compress engine. Only the
     * camera sets orientation and rotation, and only the gallery sets single selection.
     */
    private fun open(fm: FragmentActivity, data: ImageFrom, block: (String) -> Unit) {
            if (data == ImageFrom.Camera) {
                PictureSelector.create(fm).openCamera(SelectMimeType.ofImage())
                    .setPermissionsInterceptListener(PermissionsInterceptor())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalControl(false)
                    .isCameraRotateImage(true)
                    .setCropEngine(ImageCropEngine())
                    .setCompressEngine(ImageCompressEngine()).forResult(PathResultCallback(block))
            } else {
                PictureSelector.create(fm).openSystemGallery(SelectMimeType.ofImage())
                    .setPermissionsInterceptListener(PermissionsInterceptor())
                    .isOriginalControl(false)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCropEngine(ImageCropEngine())
                    .setCompressEngine(ImageCompressEngine()).forSystemResult(PathResultCallback(block))
            }
    }

    private class LoadBitmapCallback(
        private val fm: Fragment, private val activity: FragmentActivity,
        private val onSelected: (Bitmap) -> Unit
    ) : Function1<String?, Unit> {
        override fun invoke(it: String?) {
            // Null paths are dropped, and no decoding starts once the fragment is no longer added.
            if (null != it && fm.isAdded && !fm.isDetached) {
                fm.lifecycleScope.launch {
                    // Decoding runs on the IO dispatcher, and the coroutine then resumes in the
                    // fragment's lifecycle scope before calling onSelected.
                    val bitmap = withContext(Dispatchers.IO) {
                        BitmapUtils.loadBitmap(activity, it)
                    }

                    // When decoding returns null, a short toast is shown, but only if the fragment
                    // still has a context.
                    if (null != bitmap) {
                        onSelected(bitmap)
                    } else fm.context?.run {
                        Toast.makeText(this, "加载图片失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }


    /**
     * The selection dialog shows display as the label for each source.
     */
    enum class ImageFrom(val display: String) {
        Camera("用相机拍摄"), Gallery("从相册选择")
    }
}
