/*
 * Performs RSA with PKCS#1 v1.5 padding on raw byte arrays. encrypt parses an X.509 public key and
 * ciphers with the Bouncy Castle provider and a shared SecureRandom. decrypt parses a PKCS#8
 * private key with the default provider. Both return null instead of throwing when parsing or
 * ciphering fails.
 */
package com.brivaza.base.utils

import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtils {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    private val random: SecureRandom = SecureRandom()

    /**
     * RSA 加密，需要公钥
     * @param data 待加密的数据
     * @param publicKey 公钥，需要使用X509EncodedKeySpec编码
     * @return 加密后的数据
     */
    @JvmStatic
    fun encrypt(data: ByteArray?, publicKey: ByteArray?): ByteArray? {
        return try {
            val keySpec = X509EncodedKeySpec(publicKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val key = keyFactory.generatePublic(keySpec)
            // The provider is passed as an instance on every call, so encryption works whether or
            // not Bouncy Castle is registered globally.
            val cipher = Cipher.getInstance(TRANSFORMATION, BouncyCastleProvider())
            cipher.init(Cipher.ENCRYPT_MODE, key, random)
            // The whole input goes through one doFinal. Data longer than the modulus length minus
            // 11 bytes fails, so the method returns null.
            cipher.doFinal(data)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * RSA 解密，需要私钥
     * @param encryptedData 待解密的数据
     * @param privateKey 私钥，需要使用PKCS8EncodedKeySpec编码
     * @return 解密后的数据
     */
    @JvmStatic
    fun decrypt(encryptedData: ByteArray?, privateKey: ByteArray?): ByteArray? {
        return try {
            val keySpec = PKCS8EncodedKeySpec(privateKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val key = keyFactory.generatePrivate(keySpec)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key)
            cipher.doFinal(encryptedData)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
