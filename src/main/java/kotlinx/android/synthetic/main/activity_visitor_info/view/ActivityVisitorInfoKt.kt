/*
 * Finds three widgets by id inside a View's subtree. Here top_back is an ImageView, unlike the
 * TextView version in trans-setting.
 */
package kotlinx.android.synthetic.main.activity_visitor_info.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivaza.translate_ko.R

val View.top_back: ImageView
  get() = findViewById(R.id.top_back)

val View.ll_info_container: LinearLayout
  get() = findViewById(R.id.ll_info_container)

val View.btn_login: Button
  get() = findViewById(R.id.btn_login)
