/*
 * Extension properties fetch exit-app dialog views from any View by resource id; every access
 * repeats the findViewById search of that view and its descendants.
 */
package kotlinx.android.synthetic.main.dialog_exit_app.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

val View.tv_buy_vip_title: TextView
    get() = findViewById(2131297017)

val View.tv_message: TextView
    get() = findViewById(2131297063)

val View.button_middle: TextView
    get() = findViewById(2131296400)

val View.button_right: TextView
    get() = findViewById(2131296401)

val View.fm_ad_container: LinearLayout
    get() = findViewById(2131296532)
