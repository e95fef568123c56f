/*
 * A text string paired with a marker string.
 */
package com.drarorix.base.common

import androidx.annotation.Keep

@Keep
data class TextMarker(val text: String, val marker: String)
