/*
 * Plain View extensions for the privilege row's title, info and icon; each read calls findViewById
 * on the receiver and keeps no reference.
 */
package kotlinx.android.synthetic.main.item_vip_privileges.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

val View.tv_vip_privilege_info: TextView
  get() = findViewById(R.id.tv_vip_privilege_info)

val View.tv_vip_privilege_title: TextView
  get() = findViewById(R.id.tv_vip_privilege_title)

val View.iv_vip_privilege: ImageView
  get() = findViewById(R.id.iv_vip_privilege)
