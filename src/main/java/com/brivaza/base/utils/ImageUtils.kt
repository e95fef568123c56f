/*
 * Saves, shares and captures images on Android. A save first asks for the storage permission,
 * which is needed only below API 29. It then writes through MediaStore on API 29 and up, or
 * through MediaSaver's file path below that, and reports the result to the callback and in a
 * toast. Sharing turns file URIs into FileProvider content URIs before sending. Capture draws a
 * view onto a canvas the size of the view, except that a NestedScrollView uses the summed height
 * of its children.
 */
package com.brivaza.base.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.media.MediaSaver
import com.brivaza.base.utils.media.MediaSource
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    /**
     * Null marks that no storage permission is asked for on API 29 and up; older versions need
     * WRITE_EXTERNAL_STORAGE.
     */
    private val savePermission: String? =
        if (Build.VERSION.SDK_INT >= 29) null
        else Manifest.permission.WRITE_EXTERNAL_STORAGE

    fun getSavePermission(): String? {
        return savePermission
    }

    fun needPermission(context: Context?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            false
        } else {
            // Below Q the context must be non-null, since the !! throws on null.
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun callWithSavePermission(activity: FragmentActivity, block: (Boolean) -> Unit) {
        activity.requirePermissionWith(savePermission) { block(it) }
    }

    fun shareImg(activity: FragmentActivity, file: File) {
        val uri = FileProvider.getUriForFile(activity, JaBaseApp.fileProvider, file)
        shareImgByUri(activity, uri)
    }

    fun shareImg(activity: FragmentActivity, uri: Uri) {
        if (uri.scheme == "file") {
            val path = uri.path
            shareImg(activity, File(path))
            return
        }
        shareImgByUri(activity, uri)
    }

    private fun shareImgByUri(activity: FragmentActivity, uri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        activity.startActivity(Intent.createChooser(shareIntent, "分享"))
    }

    @JvmStatic
    fun saveToFile(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat): Boolean {
        return saveToFile(file, bitmap, format, 100)
    }

    /**
     * Quality runs from 0 to 100 and lossless formats such as PNG ignore it. The result is false
     * when the stream cannot be opened.
     */
    fun saveToFile(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Boolean {
        val stream = tryCatch { FileOutputStream(file) }
        return stream?.useSafe { bitmap.compress(format, quality, it) } ?: false
    }


    @JvmStatic
    fun saveToAlbum(activity: FragmentActivity, imageFile: File, name: String, onResult: ((String?) -> Unit)? = null) {
        saveToAlbum(activity, FileImageData(imageFile, name), onResult)
    }

    @JvmStatic
    fun saveToAlbum(activity: FragmentActivity, bitmap: Bitmap, name: String, format: Bitmap.CompressFormat) {
        saveToAlbum(activity, BitmapImageData(bitmap, format, name), null)
    }

    @JvmStatic
    fun saveToAlbumForJ(activity: FragmentActivity, bitmap: Bitmap, name: String) {
        saveToAlbum(activity, bitmap, name, Bitmap.CompressFormat.PNG)
    }

    @JvmStatic
    fun saveToAlbum(activity: FragmentActivity, data: MediaSource, onResult: ((String?) -> Unit)? = null) {
        // The permission is checked again below Q because the request callback can be invoked even
        // when the permission is still not held.
        activity.requirePermissionWith(savePermission) { granted ->
            if (granted) {
                val rest: Rest<String> = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaSaver.saveWithMediaStore(activity, data)
                    } else {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Rest.fail<String>(
                                null, "保存失败，请授予文件读写权限后再试用", null
                            )
                        } else {
                            MediaSaver.saveWithFile(activity, data)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Rest.fail<String>(e, "保存失败", data.toString())
                }

                // A null value means failure, and this same value is passed to the caller and
                // picks the toast.
                val uri = rest.value
                onResult?.invoke(uri)

                if (uri != null) {
                    activity.showToast("保存成功，请前往相册查看")
                } else {
                    activity.showToast("保存失败，您可以尝试把图片分享到微信保存")
                }
                return@requirePermissionWith
            }

            // The denied branch also reports null, so onResult is called exactly once on every
            // path.
            onResult?.invoke(null)
            activity.showToast("图片保存失败,请授予文件存储权限以用于保存图片")
        }
    }


    fun createBitmap(view: View): Bitmap {
        if (view is NestedScrollView) {
            return createBitmapFromScrollView(view)
        }

        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    fun createBitmapFromScrollView(scrollView: NestedScrollView): Bitmap {
        val childCount = scrollView.childCount
        var height = 0
        for (i in 0 until childCount) {
            height += scrollView.getChildAt(i).height
        }
        // A single child 3000 px tall gives a 3000 px bitmap even if the viewport is shorter. With
        // no children the height is 0 and creation throws. RGB_565 has no alpha channel and uses
        // half the memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }
}
