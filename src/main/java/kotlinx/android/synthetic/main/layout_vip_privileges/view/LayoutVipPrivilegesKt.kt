/*
 * Gives any View a RecyclerView accessor by fixed id and a TextView accessor by R.id.title, both
 * looked up again on each read.
 */
package kotlinx.android.synthetic.main.layout_vip_privileges.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R
import androidx.recyclerview.widget.RecyclerView

public val View.rv_vip_privileges: RecyclerView
    get() = findViewById(2131296842)

public val View.title: TextView
    get() = findViewById(R.id.title)
