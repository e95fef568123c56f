/*
 * Shows daily sentences as rows with source text, target text and a favorite icon. A tap on the
 * row and a tap on the icon go to two separate optional listeners, each with the row position and
 * its DailySentenceItem. Views are found through ViewIds on every bind rather than cached in the
 * holder.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ViewIds
import com.brivaza.translate_ko.R

class DailySentenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sentences: List<DailySentenceItem> = emptyList()

    var onSentenceClick: GenericItemListener<DailySentenceItem>? = null

    var onFavoriteClick: GenericItemListener<DailySentenceItem>? = null

    companion object {

        /**
         * Reads the item with the position captured when the row was bound; the view argument is
         * not used, and nothing happens if no listener is set.
         */
        private fun handleSentenceClick(adapter: DailySentenceAdapter, position: Int, view: View) {
            adapter.onSentenceClick?.onItemEvent(position, adapter.sentences[position])
        }

        private fun handleFavoriteClick(adapter: DailySentenceAdapter, position: Int, view: View) {
            adapter.onFavoriteClick?.onItemEvent(position, adapter.sentences[position])
        }

    }

    override fun getItemCount(): Int {
        return sentences.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DailySentenceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_daily_sentence_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vholder = holder as DailySentenceViewHolder
        val item = sentences[position]
        vholder.itemView.findViewById<TextView>(ViewIds.tv_sentence_srctext).text = item.sentence.src
        vholder.itemView.findViewById<TextView>(ViewIds.tv_sentence_targettext).text = item.sentence.target
        // A true favorite marks the icon selected and a false one clears it, so a recycled row
        // never keeps the previous item's state.
        vholder.itemView.findViewById<ImageView>(ViewIds.iv_sentence_favorate).isSelected = item.favorite
        // Both click listeners are set again on every bind, replacing the ones left from the row's
        // previous item.
        vholder.itemView.setOnClickListener { view ->
            handleSentenceClick(this, position, view)
        }
        vholder.itemView.findViewById<ImageView>(ViewIds.iv_sentence_favorate).setOnClickListener { view ->
            handleFavoriteClick(this, position, view)
        }
    }
}
