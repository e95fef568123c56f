/*
 * Declares the same setting item views as extension properties on View, for code holding an
 * inflated item; each read runs findViewById on that view, with no caching.
 */
package kotlinx.android.synthetic.main.item_trans_setting.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.iv_trans_setting_arrorw: ImageView
  get() = findViewById(R.id.iv_trans_setting_arrorw)

public val View.tv_trans_setting_title: TextView
  get() = findViewById(R.id.tv_trans_setting_title)

public val View.tv_trans_setting_selected: TextView
  get() = findViewById(R.id.tv_trans_setting_selected)

public val View.iv_vip_lock: ImageView
  get() = findViewById(R.id.iv_vip_lock)
