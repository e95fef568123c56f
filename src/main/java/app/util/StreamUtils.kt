/*
 * Copies streams in 1 KB chunks, optionally xoring each chunk with a mask, and reads a whole
 * stream into a String. copy returns a Boolean instead of throwing and by default closes both
 * streams whatever the outcome. readString calls copy with closing turned off and then does its
 * own closing. It returns an empty string when the copy fails.
 */
package app.util

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    fun copy(input: InputStream, output: OutputStream, closeStreams: Boolean = true, decodeMask: Byte? = null): Boolean {
        return try {
            val bytes = ByteArray(1024);
            while (true) {
                val count = input.read(bytes);
                if (count == -1) {
                    break;
                }
                // The whole buffer is masked, but only the first count bytes are written, so the
                // output holds the decoded data.
                decodeMask?.also {mask -> xorBytes(bytes, mask, count); }
                output.write(bytes, 0, count);
            }
            true;
        } catch (e: Exception) {
            e.printStackTrace();
            false;
        } finally {
            if(closeStreams) {
                closeQuietly(input);
                closeQuietly(output);
            }
        }
    }

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun readString(input: InputStream, closeStreams: Boolean = true, decodeMask: Byte? = null): String {
        val output = ByteArrayOutputStream();
        try {
            if(!copy(input, output, false, decodeMask)){
                return "";
            }
            // Decodes the collected bytes as UTF-8.
            return String(output.toByteArray());
        } finally {
            if(closeStreams) {
                closeQuietly(input);
                closeQuietly(output);
            }
        }
    }
}
