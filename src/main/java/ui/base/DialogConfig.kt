package ui.base

import android.graphics.drawable.Drawable

/**
 * Null fields mean unset. dimBackground defaults to off and enabled defaults to on.
 */
class DialogConfig {
    var textColor: Int? = null
    var backgroundColor: Int? = null
    var iconRes: Int? = null
    var background: Drawable? = null
    var alpha: Float? = null
    var dimBackground = false
    var enabled = true
}
