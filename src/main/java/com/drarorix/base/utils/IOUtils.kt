/*
 * Copies one stream into another and closes streams without letting close errors escape.
 */
package com.drarorix.base.utils

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

object IOUtils {

    fun save(input: InputStream, output: OutputStream, close: Boolean = true): Boolean {
        try {
            val bs = ByteArray(1024)
            var read = input.read(bs)
            // Each read fills at most 1024 bytes until -1; 2500 bytes may arrive as 1024, 1024,
            // 452.
            while (read != -1) {
                output.write(bs, 0, read)
                read = input.read(bs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Runs after a failure as well, so both streams close whenever close is true.
            if (close) {
                close(input)
                close(output)
            }
        }
        return true
    }

    fun close(io: Closeable?) {
        try {
            io?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
