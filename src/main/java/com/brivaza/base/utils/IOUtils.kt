/*
 * Provides stream and file helpers that copy in fixed-size chunks, can apply a per-chunk byte
 * shift, and close streams according to a flag. Failures are logged and reported as false, null,
 * "" or Rest.fail rather than thrown, except where a stream constructor sits outside a try.
 * readFile, readInput and readBytes(input, close, shift) read through copyByShift, and writeFile
 * hands its bytes to writeOut, which also ends in copyByShift.
 */
package com.brivaza.base.utils

import com.brivaza.base.bean.Rest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

object IOUtils {

    @JvmStatic
    fun close(io: Closeable?) {
        // Null is ignored, so callers can pass a stream that was never opened.
        io ?: return
        try {
            io.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun copy(input: InputStream, output: OutputStream, close: Boolean = true, progress: ProgressCallback? = null): Boolean {
        try {
            val buffer = ByteArray(8192)
            var read: Int
            // A 20000-byte stream is written in chunks of 8192, 8192 and 3616 bytes, so onProgress
            // fires three times and receives no byte count.
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
                progress?.onProgress()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (close) {
                close(input)
                close(output)
            }
        }
        return false
    }

    @JvmStatic
    fun copy(src: File, target: File, shift: Byte? = null): Boolean {
        return try {
            val input = FileInputStream(src)
            val output = try {
                FileOutputStream(target)
            } catch (e: Exception) {
                close(input)
                throw e
            }
            copyByShift(input, output, true, shift)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun copyByConvert(
        input: InputStream,
        output: OutputStream,
        close: Boolean = true,
        convert: (ByteBuffer, ByteBuffer) -> Int
    ): Boolean {
        try {
            // out is twice the size of info so a conversion can grow each chunk. write uses
            // out.limit() as the length, so convert must set out's limit to the number of bytes it
            // produced; its return value only decides whether anything is written.
            val info = ByteBuffer.allocate(1024)
            val out = ByteBuffer.allocate(1024 * 2)
            var read = input.read(info.array())
            while (read != -1) {
                // Limits info to this pass's bytes; its position stays 0 because read fills the
                // backing array directly.
                info.limit(read)
                if (convert(info, out) > 0) {
                    output.write(out.array(), out.arrayOffset(), out.limit())
                }
                // Both buffers are reset between chunks, so out's limit returns to 2048.
                info.clear()
                out.clear()
                read = input.read(info.array())
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (close) {
                close(input)
                close(output)
            }
        }
        return false
    }

    @JvmStatic
    fun copyByShift(input: InputStream, output: OutputStream, close: Boolean = true, shift: Byte? = null): Boolean {
        try {
            val buffer = ByteArray(1024)
            var read: Int = input.read(buffer)
            while (read != -1) {
                // The shift touches only the first read bytes of the buffer, in place, before they
                // are written; a null shift copies the bytes unchanged.
                shift?.let {
                    buffer.shift(it, read)
                }
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (close) {
                close(input)
                close(output)
            }
        }
        return false
    }

    @JvmStatic
    fun readBytes(input: InputStream, close: Boolean, shift: Byte? = null): ByteArray? {
        val ins = ByteArrayOutputStream()
        try {
            // close=false keeps ins open for toByteArray; input and ins are closed below only when
            // close is true.
            if (!copyByShift(input, ins, false, shift)) return null
            return ins.toByteArray()
        } finally {
            if (close) {
                close(input)
                close(ins)
            }
        }
    }

    @JvmStatic
    fun readBytes(input: InputStream): ByteArray? {
        try {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                // Stops at end of stream or a zero-length read; input is left open for the caller.
                if (read <= 0) break
                output.write(buffer, 0, read)
            }
            return output.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads until the array is full or the stream ends, and returns the count. With a 10-byte
     * array and reads of 4 then 6 bytes, left goes 6 then 0 and the method returns 10.
     */
    fun readBytes(input: InputStream, bytes: ByteArray): Int {
        var read = 0
        var left = bytes.size
        while (left > 0) {
            val num = input.read(bytes, read, left)
            if (num <= 0) break
            read += num
            left = bytes.size - read
        }
        return read
    }

    @JvmStatic
    fun readFile(file: File, shift: Byte? = null): String {
        // A missing file and a read failure both yield "", the same as an empty file.
        if (!file.exists()) return ""
        return try {
            readInput(FileInputStream(file), true, shift)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun readInput(input: InputStream, close: Boolean, shift: Byte? = null): String {
        val ret = IOUtils.readBytes(input, close, shift) ?: return ""
        // String(ByteArray) decodes with the platform default charset.
        return String(ret)
    }

    @JvmStatic
    fun writeFile(content: String, file: File, shift: Byte? = null): Boolean {
        // Kotlin's toByteArray encodes the string as UTF-8.
        return writeFile(content.toByteArray(), file, shift)
    }

    @JvmStatic
    fun writeFile(content: ByteArray, file: File, shift: Byte? = null): Boolean {
        // 父目录不存在则创建
        if (file.absoluteFile.parentFile?.exists() != true) {
            // 还是不存在则创建失败
            if (file.absoluteFile.parentFile?.mkdirs() != true) {
                return false
            }
        }
        // The FileOutputStream constructor is outside any try, so failing to open the file throws
        // instead of returning false.
        return writeOut(content, FileOutputStream(file), true, shift)
    }

    @JvmStatic
    fun writeOut(input: ByteArray, output: OutputStream, close: Boolean, shift: Byte? = null): Boolean {
        val ins = ByteArrayInputStream(input)
        try {
            // close=false because only output is governed by the flag; the in-memory input needs
            // no closing.
            return copyByShift(ins, output, false, shift)
        } finally {
            if (close) {
                close(output)
            }
        }
    }

    fun <T : Closeable, R> useSafe(creator: () -> T, use: (T) -> R): Rest<R> {
        return try {
            // An exception from creator, from use or from the closing wrapper becomes
            // Rest.fail(e); otherwise use's result is wrapped in Rest.success.
            Rest.success(creator().autoCloseWithError { use(it) })
        } catch (e: Exception) {
            Rest.fail(e)
        }
    }
}
