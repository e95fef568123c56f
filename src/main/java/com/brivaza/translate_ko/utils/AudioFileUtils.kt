// WAV header for the recorder's raw PCM (16 kHz, mono, 16-bit): builds it and writes it in front of a file.
package com.brivaza.translate_ko.utils

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

object AudioFileUtils {
    private const val SAMPLE_RATE = 16000
    private const val CHANNELS = 1
    private const val BITS_PER_SAMPLE = 16

    /**
     * The 44-byte RIFF/WAVE header for [dataLength] bytes of PCM data.
     */
    fun createHeader(dataLength: Int): ByteArray {
        val byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.US_ASCII))
            putInt(36 + dataLength)
            put("WAVE".toByteArray(Charsets.US_ASCII))
            put("fmt ".toByteArray(Charsets.US_ASCII))
            putInt(16)
            putShort(1)
            putShort(CHANNELS.toShort())
            putInt(SAMPLE_RATE)
            putInt(byteRate)
            putShort((CHANNELS * BITS_PER_SAMPLE / 8).toShort())
            putShort(BITS_PER_SAMPLE.toShort())
            put("data".toByteArray(Charsets.US_ASCII))
            putInt(dataLength)
        }.array()
    }

    /**
     * Puts [header] in front of the file's content; false when the file can't be rewritten.
     */
    fun writeHeader(file: File, header: ByteArray): Boolean = try {
        val data = file.readBytes()
        file.outputStream().use {
            it.write(header)
            it.write(data)
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
