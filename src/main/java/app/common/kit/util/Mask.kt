// Unmasking of the masked asset names of the bilingual reading folders (each char xor the mask, as StreamUtils does for their contents).
package app.common.kit.util

fun String.unmask(mask: Int): String {
    val chars = CharArray(length)
    for (i in indices) {
        chars[i] = (this[i].code xor mask).toChar()
    }
    return String(chars)
}
