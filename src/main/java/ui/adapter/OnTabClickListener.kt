/*
 * A callback for a tab tap, with the tab index and the tapped view.
 */
package ui.adapter

import android.view.View

interface OnTabClickListener {
    fun onItemClick(index: Int, view: View)
}
