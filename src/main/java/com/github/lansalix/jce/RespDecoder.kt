/*
 * Decodes a JCE response into RecData. It skips the first four bytes and reads a byte array
 * through readBytes(7). It then decodes that array as a string-to-bytes map and parses the "rsp"
 * entry. It returns null when that entry is missing or is not a ByteArray.
 */
package com.github.lansalix.jce

import com.github.lansalix.jce.bean.RecData
import java.nio.ByteBuffer
import com.qq.taf.jce.JceInputStream

object RespDecoder {
    fun decode(bytes: ByteArray): RecData? {
        val jceInputStream = JceInputStream()
        jceInputStream.setEncoding("UTF-8")
        jceInputStream.buffer = ByteBuffer.wrap(bytes)
        jceInputStream.buffer.position(4)
        val readBytes: ByteArray = jceInputStream.readBytes(7)
        val jceInputStream2 = JceInputStream(readBytes)
        jceInputStream2.setEncoding("UTF-8")
        val rsp = jceInputStream2.readMap(mapOf("" to byteArrayOf()), 0, false)["rsp"] as? ByteArray?: return null
        return RecData().apply {
            this.read(rsp)
        }
    }
}
