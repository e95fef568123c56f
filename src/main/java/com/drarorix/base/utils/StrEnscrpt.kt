/*
 * XORs each string byte with a shift and wraps the result in Base64; also URL-encodes in UTF-8.
 */
package com.drarorix.base.utils

import android.util.Base64
import java.net.URLEncoder
import kotlin.experimental.xor

fun String.enscrpt(shift: Byte) = with(toByteArray()) {
    forEachIndexed { index, byte -> set(index, byte xor shift) }
    String(Base64.encode(this@with, Base64.DEFAULT))
}

fun String.descript(shift: Byte) = with(toByteArray()) {
    String(with(Base64.decode(this@with, Base64.DEFAULT)) {
        // XOR with the same shift undoes itself, so descript(s) reverses enscrpt(s): 0x41 xor 0x20
        // gives 0x61, and 0x61 xor 0x20 gives 0x41 again.
        forEachIndexed { index, byte -> set(index, byte xor shift) }
        this
    })
}

fun String.urlencode(): String = URLEncoder.encode(this, "utf-8")
