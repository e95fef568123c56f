package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
