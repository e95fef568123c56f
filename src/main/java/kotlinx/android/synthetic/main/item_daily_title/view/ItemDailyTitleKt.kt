/*
 * Adds nullable View extension properties that find the daily-title icon and title views by
 * resource ID in that view's hierarchy.
 */
package kotlinx.android.synthetic.main.item_daily_title.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

public inline val View.iv_item_daily_title_icon: ImageView?
  get() {
    return findViewById<ImageView>(R.id.iv_item_daily_title_icon)
  }

public inline val View.tv_item_daily_title: TextView?
  get() {
    return findViewById<TextView>(R.id.tv_item_daily_title)
  }
