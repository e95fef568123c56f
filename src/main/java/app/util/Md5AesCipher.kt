/*
 * Builds an AES/CBC/PKCS5Padding cipher with a key derived from a text. The text is MD5-hashed and
 * written as 32 lowercase hex characters. The ASCII bytes of the last 16 characters are xored with
 * those of the first 16 to form a 128-bit key. The IV is a fixed 16-byte string, so the same text
 * and mode always give the same cipher setup.
 */
package app.util

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.xor

object Md5AesCipher {
    fun createCipher(text: String, mode: Int): Cipher {
        val md5: MessageDigest = MessageDigest.getInstance("md5")
        md5.update(text.toByteArray())
        val md5Bytes: ByteArray = md5.digest()
        val builder = StringBuilder()
        for (b in md5Bytes) {
            val value = b.toInt() and 0x000000FF
            val s3: String = value.toString(16)
            if (s3.length < 2) {
                builder.append("0")
            }
            builder.append(s3)
        }
        var bis = builder.toString().toByteArray()
        var bis2 = bis.copyOfRange(16, 32)
        // key: second half of the hex digest xored with its first half
        for (i in bis2.indices) {
            val bit = bis[i] xor bis2[i]
            bis2[i] = bit.toByte()
        }
        val secretKeySpec = SecretKeySpec(bis2, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val bytes = "a-ff-byte-030340".toByteArray()

        cipher.init(mode, secretKeySpec, IvParameterSpec(bytes))
        return cipher
    }
}
