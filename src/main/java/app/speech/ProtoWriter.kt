// Tagged (JCE/TARS) field writer used by SpeechRequestEncoder, over the JCE output stream.
package app.speech

import com.qq.taf.jce.JceOutputStream

class ProtoWriter {
    private val out = JceOutputStream()

    /**
     * Encoding of the strings written after it is set.
     */
    var charset: String = "GBK"
        set(value) {
            field = value
            out.setEncoding(value)
        }

    init {
        out.setEncoding(charset)
    }

    fun writeString(value: String, tag: Int) = out.write(value, tag)

    fun writeInt(value: Int, tag: Int) = out.write(value, tag)

    fun writeShort(value: Int, tag: Int) = out.write(value.toShort(), tag)

    fun writeByte(value: Int, tag: Int) = out.write(value.toByte(), tag)

    fun writeBytes(value: ByteArray, tag: Int) = out.write(value, tag)

    fun <K, V> writeMap(value: Map<K, V>, tag: Int) = out.write(value, tag)

    fun toByteArray(): ByteArray = out.toByteArray()
}
