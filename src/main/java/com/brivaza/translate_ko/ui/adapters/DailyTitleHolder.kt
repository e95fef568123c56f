/*
 * View holder for the item_daily_title rows created by DailyTitleAdapter.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DailyTitleHolder(view: View) : RecyclerView.ViewHolder(view)
