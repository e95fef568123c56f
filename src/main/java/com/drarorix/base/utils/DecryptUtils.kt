// Stand-in for the missing decoder of the encrypted Lottie assets: it decodes nothing (the data is hidden on purpose) and returns its input unchanged.
package com.drarorix.base.utils

object DecryptUtils {
    fun decrypt(text: String, key: String): String = text
}
