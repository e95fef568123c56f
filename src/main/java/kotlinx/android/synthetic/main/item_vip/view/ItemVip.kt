/*
 * Gives any View direct properties for the VIP item's container, flag, price, subtitle and title
 * views; each read runs findViewById anew, unlike the cached Activity and Fragment accessors in
 * the item_vip package.
 */
package kotlinx.android.synthetic.main.item_vip.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

val View.cl_vip_inner_container: ConstraintLayout
  get() = findViewById(R.id.cl_vip_inner_container)

val View.tv_cost_type_flag: TextView
  get() = findViewById(R.id.tv_cost_type_flag)

val View.tv_vip_price: TextView
  get() = findViewById(R.id.tv_vip_price)

val View.tv_vip_sub_tile: TextView
  get() = findViewById(R.id.tv_vip_sub_tile)

val View.tv_vip_title: TextView
  get() = findViewById(R.id.tv_vip_title)
