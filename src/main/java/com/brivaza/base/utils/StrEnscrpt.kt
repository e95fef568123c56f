/*
 * String extensions for AES through AesUtils, a byte-wise XOR with a one-byte shift paired with a
 * byte codec, and UTF-8 URL encoding.
 */
package com.brivaza.base.utils

import java.net.URLEncoder

/**
 *
 * 常用的 字符串加解密
 */

fun String.aesEncrypt(key: String): String? {
    return AesUtils.encrypt(this,key)
}

fun String.aesDecrypt(key: String): String? {
    return AesUtils.decrypt(this,key)

}

/**
 *  对称加密 shift
 *  先使用 shift 异或 再编码
 *
 */

fun String.shiftEncrypt(shift: Byte): String {
    // toByteArray returns a new array, so the XOR runs in place without touching the string; XOR
    // with the same shift twice restores each byte.
    return toByteArray().let {
        it.forEachIndexed { index, b ->
            it[index] = b.toInt().xor(shift.toInt()).toByte()
        }
        ByteCodecB.encode(it).toString(Charsets.UTF_8)
    }
}

/**
 * 先解码 再使用 shift 异或还原
 */
fun String.shiftDecrypt(shift: Byte): String {

    return toByteArray().let {
        ByteCodecA.decode(it).let {
            it.forEachIndexed { index, b ->
                it[index] = b.toInt().xor(shift.toInt()).toByte()
            }
            String(it)
        }
    }
}

/**
 * url encode (utf-8)
 */

fun String.urlEncode(): String {
    return URLEncoder.encode(this, "utf-8")
}
