/*
 * Base view holder for rich cells; the adapter calls bind on every position.
 */
package com.brivaza.translate_ko.richtext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RichHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(cell: RichCell)
}
