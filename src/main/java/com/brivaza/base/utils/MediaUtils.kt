// MIME types and file extensions for the media the base library saves (images by compress format or file name).
package com.brivaza.base.utils

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import java.io.FilterInputStream
import java.io.InputStream
import java.net.HttpURLConnection

object MediaUtils {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun mimeTypeOf(format: Bitmap.CompressFormat): String = when (format) {
        Bitmap.CompressFormat.PNG -> "image/png"
        Bitmap.CompressFormat.JPEG -> "image/jpeg"
        else -> "image/webp"
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun extensionOf(format: Bitmap.CompressFormat): String = when (format) {
        Bitmap.CompressFormat.PNG -> ".png"
        Bitmap.CompressFormat.JPEG -> ".jpg"
        else -> ".webp"
    }

    /**
     * From the name's extension; "image/jpeg" when it has none that is known.
     */
    @JvmStatic
    fun getMimeType(fileName: String): String {
        val ext = fileName.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "image/jpeg"
    }
}

/**
 * An HTTP body stream that also disconnects its connection when closed.
 */
class ConnectionInputStream(input: InputStream, private val connection: HttpURLConnection) :
    FilterInputStream(input) {
    override fun close() {
        try {
            super.close()
        } finally {
            connection.disconnect()
        }
    }
}
