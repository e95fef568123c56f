/*
 * Holder that exposes the row view it wraps as rootView.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HistoryHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
