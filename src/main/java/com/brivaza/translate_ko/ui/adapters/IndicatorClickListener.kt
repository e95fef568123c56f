/*
 * Callback that receives the index and the view of a clicked indicator title.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.View

interface IndicatorClickListener {
    fun onIndicatorClick(index: Int, view: View)
}
