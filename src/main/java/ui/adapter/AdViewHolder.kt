/*
 * Holds the feed ad container row that SpellYinAdapter creates for view type 2.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
