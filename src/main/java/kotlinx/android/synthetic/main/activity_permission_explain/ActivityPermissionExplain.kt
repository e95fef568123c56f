/*
 * Exposes the top_back and tv_body views of the permission explanation layout as properties. The
 * public Activity and Fragment getters cast the receiver to u5d0 and delegate to private getters
 * that look the view up by resource id.
 */
package kotlinx.android.synthetic.main.activity_permission_explain

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

private val u5d0.top_back: TextView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.top_back, TextView::class.java)!!

private val u5d0.tv_body: TextView
    get() = findViewByIdCached(this, com.brivaza.translate_ko.R.id.tv_body, TextView::class.java)!!

val Activity.top_back: TextView
    get() = (this as u5d0).top_back

val Activity.tv_body: TextView
    get() = (this as u5d0).tv_body

val Fragment.top_back: TextView
    get() = (this as u5d0).top_back

val Fragment.tv_body: TextView
    get() = (this as u5d0).tv_body
