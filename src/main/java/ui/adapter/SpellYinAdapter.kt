/*
 * Lists KoYin entries, each showing its charactor and yinbiao text. It highlights the row at
 * selectedPosition and reports taps through the optional onItemClick lambda with the position and
 * the entry. Views are found through ViewIds on every bind.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ViewIds
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.spell.KoYin

class SpellYinAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var yins: List<KoYin> = emptyList()
    /**
     * -1 highlights nothing. The adapter only reads this value, so whoever changes it must also
     * rebind the affected rows.
     */
    var selectedPosition: Int = -1
    var onItemClick: ((position: Int, yin: KoYin) -> Unit)? = null

    override fun getItemCount(): Int {
        return yins.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position < yins.size) {
            return 1
        }
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == 1) {
            val yin = yins[position]
            val vh = holder as SpellYinViewHolder
            vh.itemView.findViewById<TextView>(ViewIds.tv_spell_yin).text = yin.charactor
            vh.itemView.findViewById<TextView>(ViewIds.tv_spell_yinbiao).text = yin.yinbiao
            // Only the charactor TextView gets the selected state; the yinbiao text is left
            // unchanged.
            vh.itemView.findViewById<TextView>(ViewIds.tv_spell_yin).isSelected = position == selectedPosition
            // The click listener is replaced on each bind and carries that bind's position.
            holder.itemView.setOnClickListener { view ->
                dispatchClick(this, position, view)
            }
        } else {
            val vh = holder as AdViewHolder
            vh.itemView.findViewById<FrameLayout>(ViewIds.fm_ad_container).removeAllViews()
            vh.itemView.findViewById<FrameLayout>(ViewIds.fm_ad_container).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            val view = inflater.inflate(R.layout.layout_feed_ad_container, parent, false)
            AdViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_spell_yin, parent, false);
            SpellYinViewHolder(view)
        }
    }

    companion object {

        private fun dispatchClick(adapter: SpellYinAdapter, position: Int, view: View) {
            // The entry is read again from the current yins list when the tap happens.
            adapter.onItemClick?.invoke(position, adapter.yins[position])
        }

    }
}
