/*
 * Shows DailyTitle entries as rows with the title's name and an icon found by that name in
 * DailyTtileIconAdapter.iconMaps. Row taps go to an optional GenericItemListener with the position
 * and the title. Each bind resets the text, the icon and the click listener, so recycled rows
 * carry nothing over.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ViewIds
import app.daily.model.DailyTitle
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.adapters.DailyTtileIconAdapter

class TitleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; callers must call a notify method
     * after replacing titles.
     */
    var titles: List<DailyTitle> = emptyList()
    var clickListener: GenericItemListener<DailyTitle>? = null

    companion object {
        private fun dispatchTitleClick(adapter: TitleAdapter, position: Int, view: View) {
            // The title is read from titles at tap time using the position captured at bind; the
            // tapped view is not passed on.
            adapter.clickListener?.onItemEvent(position, adapter.titles[position])
        }
    }

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_title, parent, false);
        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TitleViewHolder
        val title = titles[position]
        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_item_daily_title).text = title.name
        // A name with no iconMaps entry clears the icon view, so a recycled row does not keep
        // the image it already showed.
        DailyTtileIconAdapter.iconMaps[title.name]?.let {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_item_daily_title_icon).setImageResource(it)
        } ?: viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_item_daily_title_icon).setImageDrawable(null)
        // Each bind replaces the row's listener, so a recycled row never reports its former
        // position.
        viewHolder.itemView.setOnClickListener { fn: View ->
            dispatchTitleClick(this, position, fn)
        }
    }
}
