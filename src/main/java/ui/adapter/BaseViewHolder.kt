/*
 * A plain RecyclerView holder that exposes its row view as mView.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

}
