/*
 * Offers one entry point for picking an image, several images or a video through fragment helpers,
 * and builds the UCrop settings those pickers use. Each select method wraps the caller's callback
 * so the result is passed on first and then logged. PickerAction and MultiPickAction carry the
 * options and the callback into the fragments.
 */
package com.brivaza.image_picker

import android.graphics.PointF
import android.net.Uri
import android.util.Size
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.Logger
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlin.jvm.JvmStatic

object MediaPicker {

    /**
     * Created on first use without locking; calling logEnable also creates it.
     */
    val logger: Logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("MediaPicker", false) }
    fun logEnable(enable: Boolean) {
        logger.enabled = enable
    }

    @JvmStatic
    fun selectImage(fm: FragmentManager, option: Option, onSelected: (Uri?) -> Unit) {
        // Only the uri reaches the caller; msg goes to the log alone.
        ImagePickFragment.selectImage(fm, PickerAction(option) { uri, msg ->
            onSelected.invoke(uri)
            logger.log("uri=$uri, msg=$msg")
        })
    }

    @JvmStatic
    fun selectMultiImage(
        fm: FragmentManager,
        maxCount: Int,
        mimeType: String? = null,
        onSelected: (Set<Uri?>) -> Unit
    ) {
        MultiImagePickerFragment.selectImage(fm, MultiPickAction(maxCount, mimeType ?: "image/*") {
            onSelected.invoke(it)
            logger.log("uri=$it")
        })
    }

    @JvmStatic
    fun selectVideo(fm: FragmentManager, onSelected: (Uri?) -> Unit) {
        VideoPickFragment.selectVideo(fm) {
            onSelected.invoke(it)
            logger.log("uri=$it")
        }

    }

    class CropOption(
        val maxSize: Size = Size(1800, 1800),
        val aspectRatio: PointF = PointF()
    ) {

        /**
         * Starts from the free-style defaults; e.g. aspectRatio (16, 9) turns free style off and
         * sets a 16:9 ratio with an 1800×1800 limit, while the default (0, 0) keeps free style on.
         */
        fun toUCropOption() = defaultUCropOption().apply {
            // aspectRatio 和 freeStyleCropEnabled 互斥
            if (aspectRatio.x > 0 && aspectRatio.y > 0) {
                setFreeStyleCropEnabled(false)
            }
            withAspectRatio(aspectRatio.x, aspectRatio.y)
            withMaxResultSize(maxSize.width, maxSize.height)
        }
    }

    private fun defaultUCropOption(): UCrop.Options {
        // Colors come from JaBaseApp.context, which must be available whenever crop options are
        // built.
        val context = JaBaseApp.context
        return UCrop.Options().apply {
            setFreeStyleCropEnabled(true)
            setShowCropFrame(true)
            setShowCropGrid(true)
            setCompressionQuality(100)
            setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE)
            setToolbarColor(ContextCompat.getColor(context, R.color.scan_gallery_toolbar_bg))
            setStatusBarColor(ContextCompat.getColor(context, R.color.scan_gallery_statusbar_bg))
            setToolbarWidgetColor(ContextCompat.getColor(context, R.color.toolbar_widget))
        }
    }

    enum class From(val display: String) {
        Camera("用相机拍摄"),
        Gallery("从相册选择")
    }

    class MultiOption(
        var from: From,
        var maxCount: Int
    ) {
        /**
         * Returns a new Gallery option with the given count; the receiver's fields are not read.
         */
        fun create(maxCount: Int) = MultiOption(From.Gallery, maxCount)
    }

    class MultiPickAction(
        val maxCount: Int,
        val mimeType: String = "image/*",
        val callback: (Set<Uri?>) -> Unit
    )

    /**
     * The constructor is private, so instances come only from camera, gallery or gif.
     */
    class Option private constructor(
        var from: From,
        var uCropOption: UCrop.Options? = null,
        var compress: Boolean = true,
        var ignoreCompressFail: Boolean = true
    ) {
        /**
         * Null, empty or non-image values are ignored and the old value kept; e.g. "video/mp4"
         * leaves mimeType null.
         */
        var mimeType: String? = null
            set(value) {
                if (value.isNullOrEmpty()) return
                if (!value!!.startsWith("image/")) return
                field = value
            }

        /**
         * Replaces any existing crop options, so call this before setMaxBitmapSize or that limit
         * is lost.
         */
        fun setCropOption(cropOption: CropOption) {
            uCropOption = cropOption.toUCropOption()
        }

        fun setMaxBitmapSize(maxSize: Int) {
            // Falls back to the defaults, so a limit can be set without a CropOption.
            uCropOption = uCropOption ?: defaultUCropOption()
            uCropOption?.setMaxBitmapSize(maxSize)
        }

        companion object {
            @JvmStatic
            fun camera() = Option(From.Camera)

            @JvmStatic
            fun gallery() = Option(From.Gallery)

            @JvmStatic
            fun gif() = Option(From.Gallery).apply { mimeType = "image/gif" }
        }
    }

    class PickerAction(
        val option: Option,
        val callback: (uri: Uri?, msg: String) -> Unit
    )
}
