// Saves a MediaSource to the shared album: through MediaStore (Android 10+) or as a file in the public media folder; the result holds the saved uri or path.
package com.brivaza.base.utils.media

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.brivaza.base.bean.Rest
import java.io.File
import java.io.FileOutputStream

object MediaSaver {

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun saveWithMediaStore(context: Context, source: MediaSource): Rest<String> {
        val resolver = context.contentResolver
        val (collection, dir) = when (source.mediaType) {
            MediaType.Image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_PICTURES
            MediaType.Audio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_MUSIC
            MediaType.Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI to Environment.DIRECTORY_MOVIES
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName())
            put(MediaStore.MediaColumns.MIME_TYPE, source.getMimeType())
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(collection, values) ?: return Rest.fail(msg = "保存失败")
        val ok = resolver.openOutputStream(uri)?.use { source.write(it) } ?: false
        if (!ok) {
            resolver.delete(uri, null, null)
            return Rest.fail(msg = "保存失败")
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return Rest.success(uri.toString())
    }

    @JvmStatic
    fun saveWithFile(context: Context, source: MediaSource): Rest<String> {
        val type = when (source.mediaType) {
            MediaType.Image -> Environment.DIRECTORY_PICTURES
            MediaType.Audio -> Environment.DIRECTORY_MUSIC
            MediaType.Video -> Environment.DIRECTORY_MOVIES
        }
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(type)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, source.getName())
        val ok = FileOutputStream(file).use { source.write(it) }
        if (!ok) {
            file.delete()
            return Rest.fail(msg = "保存失败")
        }
        // Lets the gallery see the new file.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(source.getMimeType()), null)
        return Rest.success(file.absolutePath)
    }
}
