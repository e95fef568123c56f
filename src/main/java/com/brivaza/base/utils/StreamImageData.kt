/*
 * Wraps an open InputStream as an image MediaSource whose write copies that stream into the
 * target.
 */
package com.brivaza.base.utils

import com.brivaza.base.utils.media.MediaSource
import com.brivaza.base.utils.media.MediaType
import java.io.InputStream
import java.io.OutputStream

class StreamImageData(
    private val input: InputStream,
    private val imageFileName: String,
    private val mimeType: String? = null
) : MediaSource {

    override val mediaType = MediaType.Image

    /**
     * An explicit mimeType wins; otherwise MediaUtils derives one from imageFileName.
     */
    override fun getMimeType(): String = mimeType ?: MediaUtils.getMimeType(imageFileName)

    override fun getName() = imageFileName

    override fun write(out: OutputStream): Boolean {
        return IOUtils.copy(input, out, true)
    }

}
