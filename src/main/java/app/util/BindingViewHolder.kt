/*
 * Base holder that subclasses implement to fill their view from an item and its position.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T>(view: View) : RecyclerView.ViewHolder(view){
    abstract fun bind(item: T, position: Int)
}
