/*
 * Holds one inflated daily sentence row; the adapter finds its views through ViewIds.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DailySentenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
