/*
 * Lists daily sentences, showing each source text with its translation and a mark icon whose
 * selected state follows the item's favorite flag. A tap on the row goes to onItemClick, and a tap
 * on the mark icon goes only to onMarkClick. Either listener may be null, in which case that tap
 * does nothing.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import ui.adapter.DailySentenceItem as SentenceItem

class SentenceListAdapter : RecyclerView.Adapter<SentenceListHolder>() {
    var sentences: List<SentenceItem> = emptyList()
    var onItemClick: OnItemClick<SentenceItem>? = null
    var onMarkClick: OnItemClick<SentenceItem>? = null

    override fun getItemCount(): Int {
        return sentences.size
    }

    override fun onBindViewHolder(holder: SentenceListHolder, position: Int) {
        val item = sentences[position]
        // Each SentenceItem wraps a sentence plus per-item state such as favorite; the text fields
        // come from the inner sentence.
        val sentence = item.sentence
        with(holder) {
            itemView.findViewById<TextView>(R.id.tv_content).text = sentence.src
            itemView.findViewById<TextView>(R.id.tv_translation).text = sentence.target
            // The favorite flag drives the selected drawable state of the mark icon.
            itemView.findViewById<ImageView>(R.id.iv_mark).isSelected = item.favorite
            // Both listeners read sentences again at click time with the position captured at bind
            // time.
            itemView.setOnClickListener {
                onItemClick?.onClick(position, sentences[position])
            }
            // This listener is set on the icon itself, so a tap on the mark fires onMarkClick and
            // does not reach the row's onItemClick.
            itemView.findViewById<ImageView>(R.id.iv_mark).setOnClickListener {
                onMarkClick?.onClick(position, sentences[position])
            }
        }
    }

    /**
     * Every row uses the item_daily layout, since this adapter has only one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceListHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_daily, parent, false)
        return SentenceListHolder(view)
    }
}
