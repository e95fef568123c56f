/*
 * Binds translation history records to RecyclerView rows. Each row shows the source and target
 * text, each prefixed by its language's Chinese name or a fallback label when the lookup fails. A
 * row also shows an optional image file loaded with Glide, plus favorite and delete icons. Delete
 * and favorite taps write to the history database in background coroutines and do not change
 * items. Taps on the whole row go to listener.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivaza.translate_ko.R
import com.drarorix.base.common.Language
import com.drarorix.base.repositories.zoom.history.TransDbManager
import app.config.ViewIds
import app.config.base.ui.adapter.ItemClickListener
import app.data.history.TransHistory
import app.util.isStringNotEmpty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList

class HistoryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives a tap on any row, with that row's bind-time position and record.
     */
    var listener: ItemClickListener<TransHistory>? = null
    /**
     * getItemCount and every bind read this list directly.
     */
    var items: List<TransHistory> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates HistoryHolder instances.
        val holder = holder as HistoryHolder
        val transHistory = items[position]

        holder.itemView.findViewById<TextView>(ViewIds.tv_sentence_srctext).text =
            "(${Language.findByName(transHistory.srcLanguage)?.chName ?: "未知"}) ${transHistory.srcText}"

        holder.itemView.findViewById<TextView>(ViewIds.tv_target_text).text =
            "(${Language.findByName(transHistory.targetLanguage)?.chName ?: "未知"}) ${transHistory.targetText}"

        // A favorate value of 1 means favorite; any other value counts as not favorite.
        val isFavorite = transHistory.favorate == 1
        // The image view is shown only for a nonempty imgFile and hidden otherwise, so a recycled
        // row does not keep an earlier record's picture visible.
        if (isStringNotEmpty(transHistory.imgFile)) {

            holder.itemView.findViewById<ImageView>(ViewIds.iv_history_img).visibility = View.VISIBLE
            Glide.with(holder.itemView).load(File(transHistory.imgFile))
                .into(holder.itemView.findViewById<ImageView>(ViewIds.iv_history_img))
        } else {
            holder.itemView.findViewById<ImageView>(ViewIds.iv_history_img).visibility = View.GONE
        }


        holder.itemView.findViewById<ImageView>(ViewIds.iv_favorite).isSelected = isFavorite

        holder.itemView.findViewById<ImageView>(ViewIds.iv_delete).setOnClickListener {
            GlobalScope.launch {
                // Deletes the record at the position captured when this row was bound.
                TransDbManager.getDb().historyDao().delete(items[position])
            }
        }

        holder.itemView.findViewById<ImageView>(ViewIds.iv_delete).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(ViewIds.iv_favorite).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(ViewIds.iv_favorite).setOnClickListener {
            GlobalScope.launch {

                val history = items[position]
                // Toggles 1 to 0 and any other value to 1. It changes the record held in items in
                // place before writing it.
                history.favorate = if (history.favorate == 1) 0 else 1
                TransDbManager.getDb().historyDao().update(history)
            }
        }

        holder.itemView.setOnClickListener {
            listener?.onItemClick(position, items[position])
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_history,
                parent,
                false
            )
        )
    }
}
