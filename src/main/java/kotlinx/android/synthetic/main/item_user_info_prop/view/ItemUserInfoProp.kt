/*
 * Extension properties let any View reach its user-info row children by resource id; each access
 * calls findViewById again and stores nothing.
 */
package kotlinx.android.synthetic.main.item_user_info_prop.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

val View.tv_prop_key: TextView
  get() = findViewById(R.id.tv_prop_key)

val View.tv_prop_value: TextView
  get() = findViewById(R.id.tv_prop_value)

val View.iv_arrow_right: ImageView
  get() = findViewById(R.id.iv_arrow_right)

val View.v_line: View
  get() = findViewById(R.id.v_line)
