/*
 * Finds the daily-sentence item's icon and two text views by id within any View's subtree, with a
 * fresh search on every read.
 */
package kotlinx.android.synthetic.main.item_daily_sentence_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

public val View.iv_sentence_favorate: ImageView
    get() = findViewById(2131296618)

public val View.tv_sentence_srctext: TextView
    get() = findViewById(2131297103)

public val View.tv_sentence_targettext: TextView
    get() = findViewById(2131297104)
