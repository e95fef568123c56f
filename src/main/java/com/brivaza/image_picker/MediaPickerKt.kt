/*
 * Returns uris for which requirePermission() is true unchanged, and copies other uris into the
 * image_picker cache on the IO dispatcher.
 */
package com.brivaza.image_picker

import android.content.Context
import android.net.Uri
import com.brivaza.base.utils.IOUtils
import com.brivaza.base.utils.MD5Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("使用MediaPicker")
val ImagePicker: MediaPicker = MediaPicker

// Copies a media uri without readable permission into the picker cache and returns the cached file's uri.
suspend fun prepareMediaUri(context: Context, uri: Uri): Uri = if (uri.requirePermission()) {
    uri
} else {
    withContext(Dispatchers.IO) {
        IOUtils.useSafe({ context.contentResolver.openInputStream(uri)!! }) {
            val cacheDir = CacheUtils.getCacheFile(context, "image_picker")
            // The MD5 of the uri string names the file, so a repeated uri reuses its copy.
            val key = MD5Utils.md5(uri.toString())

            val file = File(cacheDir, key)

            if (file.exists()) {
                Uri.fromFile(file)
            } else {
                // Copies into a _temp file that is renamed only after a successful copy.
                val temp = File("${file.absolutePath}_temp")
                if (IOUtils.copy(it, temp.outputStream())) {
                    temp.renameTo(file)
                    Uri.fromFile(file)
                } else {
                    uri
                }
            }
        }.value
    } ?: uri
}
