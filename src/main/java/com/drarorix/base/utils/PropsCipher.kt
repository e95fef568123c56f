// Stand-in for the hidden cipher of the 音译 properties asset: it decodes nothing and refuses (throws).
package com.drarorix.base.utils

/**
 * The real cipher is not part of the project; both steps throw, so callers take their own
 * data-error branch.
 */
object PropsCipher {
    fun unmix(data: String, key: String): String {
        throw UnsupportedOperationException("PropsCipher is not available")
    }

    fun decryptWithKey(data: String, key: String): String {
        throw UnsupportedOperationException("PropsCipher is not available")
    }
}
