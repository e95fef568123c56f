package com.brivaza.translate_ko.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder for one KoYin; views are found by id each bind.
 */
class KoYinInnerHolder(view: View) : RecyclerView.ViewHolder(view)
