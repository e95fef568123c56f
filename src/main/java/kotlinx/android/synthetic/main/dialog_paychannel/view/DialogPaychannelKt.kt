/*
 * View-scoped counterparts of the pay-channel properties, using the same resource ids but plain
 * findViewById on the given view, with no cache and no ViewFinder cast.
 */
package kotlinx.android.synthetic.main.dialog_paychannel.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

val View.container_wx: LinearLayout
    get() = findViewById(2131296448)

val View.container_zfb: LinearLayout
    get() = findViewById(2131296449)

val View.container_pay_channel: LinearLayout
    get() = findViewById(2131296443)

val View.button_cancel: TextView
    get() = findViewById(2131296398)

val View.tvDialogTitle: TextView
    get() = findViewById(2131296997)
