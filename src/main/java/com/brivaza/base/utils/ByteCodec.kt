// Stand-in for the hidden byte codec of the shift cipher (StrEnscrpt): it decodes nothing on purpose, bytes pass unchanged.
package com.brivaza.base.utils

object ByteCodecA {
    @JvmStatic
    fun decode(bytes: ByteArray): ByteArray = bytes
}

object ByteCodecB {
    @JvmStatic
    fun encode(bytes: ByteArray): ByteArray = bytes
}
