/*
 * Looks up two widgets by id inside a given View's subtree, and each read repeats the findViewById
 * search.
 */
package kotlinx.android.synthetic.main.activity_trans_setting.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivaza.translate_ko.R

val View.top_back: TextView
  get() = findViewById(R.id.top_back)

val View.ll_trans_setting_container: LinearLayout
  get() = findViewById(R.id.ll_trans_setting_container)
