/*
 * Exposes a file on disk as an image MediaSource whose name and MIME type come from imageFileName,
 * by default the file's own name, and whose bytes are copied into the output stream.
 */
package com.brivaza.base.utils

import com.brivaza.base.utils.media.MediaSource
import com.brivaza.base.utils.media.MediaType
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class FileImageData(
    val file: File,
    private val imageFileName: String = file.name
) : MediaSource {

    override val mediaType: MediaType
        get() = MediaType.Image

    override fun getMimeType(): String = MediaUtils.getMimeType(imageFileName)

    override fun getName(): String = imageFileName

    override fun write(out: OutputStream): Boolean {
        val input = FileInputStream(file)
        return IOUtils.copy(input, out, true)
    }
}
