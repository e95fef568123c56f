/*
 * Exposes tv_read_name on Activity and Fragment by casting the receiver to u5d0. The private
 * getter then passes the id and TextView class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_read_list

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * This is private, so callers use the Activity or Fragment property instead. The non-null cast
 * throws when no view with this id is found.
 */
private val u5d0.`tv_read_name`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_read_name, TextView::class.java) as android.widget.TextView

val Activity.`tv_read_name`: TextView
    get() = (this as u5d0).`tv_read_name`

val Fragment.`tv_read_name`: TextView
    get() = (this as u5d0).`tv_read_name`
