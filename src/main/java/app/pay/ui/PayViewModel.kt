package app.pay.ui

import app.lifecycle.r
import app.lifecycle.y

class PayViewModel : y() {
    /**
     * Starts false; PayWebViewClient sets it once the SDK takes over a URL.
     */
    val paying = r<Boolean>(false)
}
