/*
 * Exposes a local file as a MediaSource. Its name defaults to the file's own name. Its MIME type
 * comes from an explicit override, then from the file extension, then from a fixed value per media
 * type. Writing streams the file's bytes into a stream the caller supplies.
 */
package com.brivaza.base.utils.media

import android.webkit.MimeTypeMap
import com.brivaza.base.utils.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class FileMediaSource(
    private val file: File, override val mediaType: MediaType,
    private val customMimeType: String? = null,
    private val fileName: String = file.name) : MediaSource {
    override fun getName(): String {
        return fileName
    }

    override fun getMimeType(): String {
        if (customMimeType != null) {
            return customMimeType
        }
        val ext = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        // The extension is lowercased so that "PHOTO.JPG" resolves the same way as "photo.jpg".
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())?.let {
            return it
        }
        // Reached only when the extension maps to no known type, so an Audio file named "clip.xyz"
        // yields "audio/mp3".
        when (mediaType) {
            MediaType.Audio -> {
                return "audio/mp3"
            }
            MediaType.Image -> {
                return "image/jpg"
            }
            MediaType.Video -> {
                return "video/mp4"
            }
        }
        throw Exception("不支持其他类型")
    }

    override fun write(outStream: OutputStream): Boolean {
        // useSafe opens the file stream itself. The result is true only when the copy reports
        // exactly true, so any other value counts as failure.
        return IOUtils
            .useSafe({ FileInputStream(file) }) { IOUtils.copy(it, outStream, false) }
            .value == true
    }
}
