/*
 * Base view holder that subclasses fill by binding one item at its position.
 */
package com.drarorix.base.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SampleHolder<T>(view: View) : RecyclerView.ViewHolder(view){

    abstract fun bindData(position: Int, data: T)
}
