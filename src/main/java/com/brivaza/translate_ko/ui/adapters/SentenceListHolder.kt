/*
 * Holder wrapping item_daily rows, which SentenceListAdapter binds through itemView.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SentenceListHolder(view: View) : RecyclerView.ViewHolder(view)
