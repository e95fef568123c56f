/*
 * Wraps AES/CBC/PKCS5Padding with a constant IV, keyed either by raw key bytes or by a key derived
 * from a password string. The string overloads convert between UTF-8 text and Base64 ciphertext,
 * while the byte overloads pass arrays straight through. Every path ends in the private
 * encrypt/decrypt pair, which print any exception and return null instead of throwing.
 */
package com.brivaza.base.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.experimental.xor
import kotlin.jvm.JvmStatic

object AesUtils {

  /**
   * 向量值 这个在加密解密过程中需要一致
   */
  private const val IV_STRING = "a-ff-byte-030340"

  @JvmStatic
  fun decrypt(content: String?, password: String): String? {
    content ?: return null
    // Base64 text is read as ISO-8859-1 so that each character becomes one byte. The plaintext is
    // decoded as UTF-8, matching the string encrypt.
    return decrypt(Base64.decode(content.toByteArray(Charsets.ISO_8859_1), Base64.DEFAULT), password)
        ?.let { String(it, Charsets.UTF_8) }
  }

  @JvmStatic
  fun decrypt(data: ByteArray?, password: ByteArray): ByteArray? {
    return decrypt(data, genKey(password))
  }

  private fun decrypt(data: ByteArray?, key: SecretKey): ByteArray? {
    data ?: return null
    return try {
      val cipher = genCipher(key, Cipher.DECRYPT_MODE) ?: return null
      cipher.doFinal(data)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  @JvmStatic
  fun encrypt(data: ByteArray, password: ByteArray): ByteArray? {
    return encrypt(data, genKey(password))
  }

  @JvmStatic
  private fun encrypt(data: ByteArray, key: SecretKey): ByteArray? {
    return try {
      val cipher = genCipher(key, Cipher.ENCRYPT_MODE) ?: return null
      cipher.doFinal(data)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  @JvmStatic
  fun decrypt(data: ByteArray?, password: String): ByteArray? {
    return decrypt(data, genKey(password))
  }

  @JvmStatic
  fun encrypt(data: ByteArray, password: String): ByteArray? {
    return encrypt(data, genKey(password))
  }

  @JvmStatic
  fun encrypt(content: String, password: String): String? {
    return try {
      // NO_WRAP keeps the Base64 output on one line, with no inserted newlines.
      encrypt(content.toByteArray(Charsets.UTF_8), password)?.let { Base64.encode(it, Base64.NO_WRAP) }
          ?.let { String(it, Charsets.UTF_8) }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  private fun genKey(key: ByteArray): SecretKey {
    return SecretKeySpec(key, "AES")
  }

  private fun genKey(key: String): SecretKey {
    // Builds a 16-byte AES-128 key by XORing bytes 16..31 of the UTF-8 md5 string with bytes
    // 0..15. The string must therefore be at least 32 bytes long.
    val r = key.md5().toByteArray(Charsets.UTF_8)
    val r1 = r.sliceArray(16 until 32)
    for ((i, b) in r1.withIndex()) {
      r1[i] = (b xor r[i])
    }
    return genKey(r1)
  }

  private fun genCipher(key: SecretKey, decryptMode: Int): Cipher {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    // Encryption and decryption both build the IV from the same constant, and they must share it
    // for ciphertext to round-trip.
    val iv: IvParameterSpec = IvParameterSpec(IV_STRING.toByteArray())
    cipher.init(decryptMode, key, iv)
    return cipher
  }
}
