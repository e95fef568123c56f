// Window settings of a BaseDialog: size, gravity, dim and the two cancel switches; null keeps the window's own value.
package com.brivaza.base.ui.base

class DialogConfig {
    var width: Int? = null
    var height: Int? = null
    var gravity: Int? = null
    var cancelable: Boolean = true
    var canceledOnTouchOutside: Boolean = true
    var dimAmount: Float? = null
}
