/*
 * Lets any View resolve tv_read_name with findViewById on each access. A missing or differently
 * typed view makes the cast throw.
 */
package kotlinx.android.synthetic.main.item_read_list.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

val View.tv_read_name: TextView
    inline get() = findViewById(R.id.tv_read_name) as android.widget.TextView
