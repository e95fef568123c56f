/*
 * Presents an in-memory Bitmap as an image MediaSource, taking its MIME type and file extension
 * from the compress format and writing by compressing straight into the caller's stream.
 */
package com.brivaza.base.utils

import android.graphics.Bitmap
import com.brivaza.base.utils.media.MediaSource
import com.brivaza.base.utils.media.MediaType
import java.io.OutputStream
import java.util.UUID

class BitmapImageData(
    val bitmap: Bitmap,
    val format: Bitmap.CompressFormat,
    private val imageName: String? = null,
    private val quality: Int = 80
) :MediaSource {

    override val mediaType: MediaType
        get() = MediaType.Image

    override fun getMimeType(): String = MediaUtils.mimeTypeOf(format)

    /**
     * Without imageName, each call builds a new random name, so repeated calls return different
     * names.
     */
    override fun getName(): String = imageName ?: (UUID.randomUUID().toString().replace("-","") +
            MediaUtils.extensionOf(format))

    override fun write(out: OutputStream): Boolean {
        return bitmap.compress(format,quality,out)
    }

}
