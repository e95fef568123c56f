/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, deriving the key from a
 * password string and Base64-encoding the ciphertext. Each public method builds a fresh cipher
 * through genCipher and returns null instead of throwing when anything fails.
 */
package com.drarorix.base.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * <p>AES加密</p>
 *
 */
object AesUtils {
    private const val IV_STRING = "a-ff-byte-030340"

    private fun genCipher(password: String, opmode: Int): Cipher? {
        val key: SecretKey = genKey(password)

        val iv = IV_STRING
        val ciphers = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val ivParameterSpec = IvParameterSpec(iv.toByteArray())
        ciphers.init(opmode, key, ivParameterSpec)
        return ciphers
    }

    /**
     * Hashes the password with MD5 and writes the 16 digest bytes as 32 lowercase hex characters,
     * where the zero pad turns a byte 0x0A into "0a". It then XORs characters 16 to 31 with
     * characters 0 to 15, giving the 16 bytes of an AES-128 key.
     */
    private fun genKey(key: String): SecretKey {
        val md5 = MessageDigest.getInstance("md5")
        md5.update(key.toByteArray())
        val digest: ByteArray = md5.digest()
        val sb = StringBuilder()
        for (`val` in digest) {
            val v = `val`.toInt() and 0XFF
            val hv = Integer.toHexString(v)
            if (hv.length < 2) {
                sb.append(0)
            }
            sb.append(hv)
        }
        val keyRaw: ByteArray = sb.toString().toByteArray()
        var aesKey = keyRaw.copyOfRange(16, 32)//先截取一段
        for ((i, byte) in aesKey.withIndex()) {
            aesKey[i] = (byte.toInt() xor keyRaw[i].toInt()).toByte()//再去异或
        }


        val keySpec = SecretKeySpec(aesKey, "AES")//转换为AES专用密钥
        return keySpec
    }

    fun decrypt(content: String?, password: String): String? {//解密
        if (content == null) return null
        try {
            val cipher: Cipher? = genCipher(password, Cipher.DECRYPT_MODE)
            if (cipher == null) {
                return null
            }
            // Input is read as ISO-8859-1 bytes before Base64 decoding, and the plaintext is
            // rebuilt with the platform default charset, matching how enscrpt turns the content
            // into bytes.
            val output = cipher.doFinal(Base64.decode(content.toByteArray(StandardCharsets.ISO_8859_1), Base64.DEFAULT))
            return String(output)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun enscrpt(content: String, password: String): String? {//加密
        try {

            val cipher = genCipher(password, Cipher.ENCRYPT_MODE)
            if (cipher == null) {
                return null
            }
            val encryptByte = cipher.doFinal(content.toByteArray())
            return String(Base64.encode(encryptByte, Base64.DEFAULT))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
