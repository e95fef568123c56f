/*
 * Reads an image named by a URI string, a plain file path or an http(s) address, and streams its
 * bytes into a target as a MediaSource.
 */
package com.brivaza.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.brivaza.base.utils.media.MediaSource
import com.brivaza.base.utils.media.MediaType
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

class UriImageData(
    val context: Context,
    val uri: String,
    private val mimeType: String? = null,
    private val imageName: String
) : MediaSource {

    /**
     * When imageName is null, a name is made from a random UUID with dashes removed plus the
     * extension MediaUtils gives for format.
     */
    @Deprecated("format非必要")
    constructor(
        context: Context,
        uri: String,
        format: Bitmap.CompressFormat,
        imageName: String?
    ) : this(
        context, uri, MediaUtils.mimeTypeOf(format),
        imageName ?: (UUID.randomUUID().toString().replace("-", "") + MediaUtils.extensionOf(format))
    )

    override val mediaType = MediaType.Image

    override fun getMimeType(): String = mimeType ?: MediaUtils.getMimeType(imageName)

    override fun getName() = imageName

    override fun write(out: OutputStream): Boolean {
        var uri = Uri.parse(this.uri)
        // A string with no scheme, such as a bare file path, is turned into a file URI so it goes
        // through the content resolver.
        if (uri.scheme == null) {
            uri = Uri.fromFile(File(this.uri))
        }
        var input: InputStream? = null
        if (uri.scheme.startsWith("http")) {
            try {
                val connection = URL(this.uri).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 5 * 1000
                connection.readTimeout = 12 * 1000
                // Only HTTP 200 yields a stream; any other code disconnects and leaves input null.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    input = ConnectionInputStream(connection.inputStream, connection)
                } else {
                    connection.disconnect()
                    input = null
                }
            } catch (e: Exception) {
                input = null
                e.printStackTrace()
            }
        } else {
            try {
                input = context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Any failure to open leaves input null and returns false before copying.
        return IOUtils.copy(input ?: return false, out, true)
    }

}
