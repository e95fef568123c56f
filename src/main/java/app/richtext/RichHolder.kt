/*
 * Base holder returned by each rich type; the adapter calls bind with the cell on every bind.
 */
package app.richtext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.richtext.RichCell

abstract class RichHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: RichCell)
}
