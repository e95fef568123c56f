/*
 * Holder for the item_ad_feed rows KoYinInnerAdapter inflates for type 2.
 */
package com.brivaza.translate_ko.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeedAdHolder(view: View) : RecyclerView.ViewHolder(view)
