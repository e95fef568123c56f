/*
 * Holds one inflated item_daily_title row for TitleAdapter.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

}
