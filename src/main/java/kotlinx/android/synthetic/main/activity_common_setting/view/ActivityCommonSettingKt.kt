/*
 * Gives any View typed properties for three child widgets of the common-setting layout; each read
 * calls findViewById again, searching the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_common_setting.view

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.brivaza.translate_ko.R

public inline val View.switch_activity_teenager: Switch
    get() = this.findViewById(R.id.switch_activity_teenager)

public inline val View.ll_about_permission: LinearLayout
    get() = this.findViewById(R.id.ll_about_permission)

public inline val View.top_back: TextView
    get() = this.findViewById(R.id.top_back)
