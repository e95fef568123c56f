/*
 * Binds a list of DailyTitle rows, each showing the title's name and, when one is mapped, an icon.
 * A click reports the row position and its title to the optional onTitleClick listener. Replacing
 * titles does not refresh the list by itself; the caller has to notify the adapter.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import app.daily.model.DailyTitle

class DailyTitleAdapter : RecyclerView.Adapter<DailyTitleHolder>() {
    var titles: List<DailyTitle> = emptyList()
    var onTitleClick: OnItemClick<DailyTitle>? = null

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: DailyTitleHolder, position: Int) {
        val dailyTitle = titles[position]
        with(holder) {
            itemView.findViewById<TextView>(R.id.text).text = dailyTitle.name
            // The icon resource is found by the title's name, so only names present in iconMaps
            // set an image on the row.
            DailyTtileIconAdapter.iconMaps[dailyTitle.name]?.let {
                itemView.findViewById<ImageView>(R.id.icon).setImageResource(it)
            }
            // The position is captured at bind time and titles is read again when the click
            // happens, so both come from the current list.
            itemView.setOnClickListener {
                onTitleClick?.onClick(position, titles[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyTitleHolder {
        return DailyTitleHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_title, parent, false)
        )
    }
}
