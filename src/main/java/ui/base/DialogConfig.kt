package ui.base

import android.graphics.drawable.Drawable

/**
 * Null fields mean unset. canceledOnTouchOutside defaults to off and cancelable defaults to on.
 */
class DialogConfig {
    var width: Int? = null
    var height: Int? = null
    var gravity: Int? = null
    var background: Drawable? = null
    var dimAmount: Float? = null
    var canceledOnTouchOutside = false
    var cancelable = true
}
