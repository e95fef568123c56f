/*
 * Calls onClose and hides the container only when it returns true.
 */
package app.ui.binding

import android.view.View

fun hideOnClose(onClose: () -> Boolean, container: View, pageView: View) {
    if (onClose()) container.visibility = View.GONE
}
