/*
 * Shows Korean characters with their phonetic text as rows, using two view types: 1 for a
 * character row and 2 for an ad row. onCreateViewHolder picks the layout from the type, and
 * onBindViewHolder works the type out again from the position, so each cast finds the holder class
 * made for that type. Clicking a character row passes its position and KoYin to onYinClick.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.spell.KoYin

class KoYinInnerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var yins: List<KoYin> = emptyList()
    var onYinClick: ((position: Int, bean: KoYin) -> Unit)? = null
    val selectedPosition : Int = -1

    override fun getItemCount(): Int {
        return yins.size
    }

    /**
     * Positions below yins.size map to 1, anything else to 2. Because getItemCount returns
     * yins.size, five entries give positions 0 to 4, and all of them are type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val type = when {
            position < yins.size -> 1
            else -> 2
        }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 2 inflates the ad layout into a FeedAdHolder; every other type gets a character
        // row.
        return if (viewType == 2) {
            FeedAdHolder(inflater.inflate(R.layout.item_ad_feed, parent, false))
        } else {
            KoYinInnerHolder(inflater.inflate(R.layout.item_ko_yin, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type is computed from the position instead of read from the holder, so it has to
        // agree with getItemViewType, or the cast below fails.
        when (getItemViewType(position)){
            1 -> {
                holder.run {
                    val yin = yins[position]
                    with(holder as KoYinInnerHolder){
                        itemView.findViewById<TextView>(R.id.tv_charactor).text = yin.charactor
                        itemView.findViewById<TextView>(R.id.tv_yinbiao).text = yin.yinbiao
                        itemView.findViewById<TextView>(R.id.tv_charactor).isSelected = position == selectedPosition
                    }
                    // The listener looks up yins at click time and skips the call when onYinClick
                    // is null.
                    holder.itemView.setOnClickListener {
                        onYinClick?.invoke(position, yins[position])
                    }
                }
            }
            else -> {
                (holder as FeedAdHolder).run {
                    // An ad row is cleared and hidden, so a recycled holder never shows views left
                    // over from an earlier bind.
                    itemView.findViewById<FrameLayout>(R.id.ad_container).removeAllViews()
                    itemView.findViewById<FrameLayout>(R.id.ad_container).visibility =
                        View.GONE
                }
            }
        }
    }
}
