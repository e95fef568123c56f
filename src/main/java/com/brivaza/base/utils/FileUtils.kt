/*
 * Recursively deletes files and directory trees, reads Android asset files into bytes or UTF-8
 * text, and writes streams or bitmaps to files. Deletion goes depth-first: children are removed
 * before their directory, because a non-empty directory cannot be deleted. Asset reads copy
 * through a 1024-byte buffer into memory, return null on any exception, and close the stream in
 * finally. Saving goes through IOUtils.copy and IOUtils.close, and saveImgSync runs saveImg on
 * Dispatchers.IO for coroutine callers.
 */
package com.brivaza.base.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils {

    val random = Random()

    // 递归删除文件或文件夹。
    @JvmStatic
    fun delete(file: File, callback: Callback<File>?): Boolean {
        // The callback fires once for every path visited, even one that does not exist, and call()
        // receives no argument.
        callback?.call()
        // A path that is already missing counts as success.
        if (!file.exists()) return true
        if (file.isFile) {
            return file.delete()
        }
        if (file.isDirectory) {
            val children = file.listFiles()
            if (children != null && children.size >= 0) {
                for (child in children) {
                    // Child results are ignored; a child that could not be removed shows up only
                    // when the final delete of this directory fails.
                    delete(child, callback)
                }
            }
        }
        // File.delete on a directory succeeds only once the directory is empty.
        return file.delete()
    }

    @JvmStatic
    fun readBytesFromAsset(context: Context, name: String): ByteArray? {
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(name)
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, and len limits each write to the bytes actually
            // filled in this pass.
            while (inputStream.read(buffer).also { len = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, len)
            }
            return byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return null
    }

    @JvmStatic
    fun readFromAsset(context: Context, name: String): String? {
        val bytes = readBytesFromAsset(context, name)
        // A null result stays null; otherwise the bytes are decoded as UTF-8.
        return bytes?.let { String(it, StandardCharsets.UTF_8) }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFromAssetDecrypt(context: Context, name: String): String? {
        var inputStream: InputStream? = null
        try {
            // Bytes come through DecryptInputStream wrapped around the raw asset stream, and the
            // collected result is then decoded as UTF-8.
            inputStream = DecryptInputStream(context.assets.open(name))
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            while (inputStream.read(buffer, 0, 1024).also { len = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, len)
            }
            return String(byteArrayOutputStream.toByteArray(), Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return null
    }

    @JvmStatic
    fun save(input: InputStream, file: File): Boolean {
        return try {
            // copy's default close=true closes both streams before it returns.
            return IOUtils.copy(input, FileOutputStream(file))
        } catch (e: Exception) {
            e.printStackTrace()
            // copy catches its own errors, so this branch is reached mainly when opening the
            // FileOutputStream throws; input is closed here because copy never received it.
            IOUtils.close(input)
            false
        }
    }

    @JvmStatic
    fun saveImg(img: Bitmap, file: File): Boolean {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // Writes JPEG at quality 80; compress returns false when the bitmap could not be
            // written.
            return img.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The output is closed on every path; a null out, left when opening failed, is
            // ignored.
            IOUtils.close(out)
        }
        return false
    }

    suspend fun saveImgSync(img: Bitmap, file: File): Boolean {
        // Runs the blocking write on the IO dispatcher and suspends the caller until it finishes.
        return withContext(Dispatchers.IO) {
            saveImg(img, file)
        }
    }

    @JvmStatic
    fun delete(file: File, cancel: CancelToken, callback: Callback<File>): Boolean {
        // A cancelled token returns false before the callback runs.
        if (cancel.isCancelled()) return false
        callback.call()
        if (!file.exists()) return true
        if (file.isFile) {
            return file.delete()
        }
        if (file.isDirectory) {
            val children = file.listFiles()
            if (children != null && children.size >= 0) {
                for (child in children) {
                    // Each child call checks the token first, so a cancellation stops work on the
                    // remaining subtrees.
                    delete(child, cancel, callback)
                }
            }
        }
        // The token is checked again after the children, so a cancellation during the walk leaves
        // this directory in place and returns false.
        return if (!cancel.isCancelled()) file.delete() else false
    }
}
