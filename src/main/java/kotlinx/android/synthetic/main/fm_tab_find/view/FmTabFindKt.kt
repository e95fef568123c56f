/*
 * Gives any View typed properties for the same layout ids, with no cast of the receiver. Each
 * getter calls View.findViewById, which searches that view and its descendants on every access.
 * The type argument is inferred from the declared property type.
 */
package kotlinx.android.synthetic.main.fm_tab_find.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

public inline val View.fm_ad_container: LinearLayout
  get() = findViewById(2131296532)

public inline val View.iv_find_gushi: TextView
  get() = findViewById(2131296606)

public inline val View.iv_find_yingshi: TextView
  get() = findViewById(2131296607)

public inline val View.tv_find_map: TextView
  get() = findViewById(2131297044)

public inline val View.tv_find_waihui: TextView
  get() = findViewById(2131297045)

public inline val View.tv_open_daily_sentence: TextView
  get() = findViewById(2131297081)

public inline val View.tv_open_spell: TextView
  get() = findViewById(2131297082)

public inline val View.tv_query_table: TextView
  get() = findViewById(2131297093)
