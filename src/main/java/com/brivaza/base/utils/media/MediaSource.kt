/*
 * Defines what a media item must provide: its category, a MIME type string, a display name and a
 * write into an output stream.
 */
package com.brivaza.base.utils.media

import java.io.FileNotFoundException
import java.io.OutputStream

private typealias MimeType = String

enum class MediaType {
    Image, Audio, Video
}

interface MediaSource {
    val mediaType: MediaType
    fun getMimeType(): MimeType
    fun getName(): String

    @Throws(FileNotFoundException::class)
    fun write(outStream: OutputStream): Boolean
}
