/*
 * Reads two Buttons and two TextViews from a View's subtree with findViewById, using the IDs the
 * Activity and Fragment accessors use.
 */
package kotlinx.android.synthetic.main.dialog_unlock.view

import android.view.View
import android.widget.Button
import android.widget.TextView

val View.btn_dialog_cancle: Button
    get() = this.findViewById(2131296371)

val View.btn_dialog_confirm: Button
    get() = this.findViewById(2131296372)


val View.tv_dialog_msg: TextView
    get() = this.findViewById(2131297032)

val View.tv_dialog_title: TextView
    get() = this.findViewById(2131297038)
