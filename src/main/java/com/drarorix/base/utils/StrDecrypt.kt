// Stand-in for the hidden string decoder String.decrypt(key): it decodes nothing and returns its input.
package com.drarorix.base.utils

/**
 * The text stays as given; key is ignored.
 */
fun String.decrypt(key: String): String = this
