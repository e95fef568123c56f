/*
 * Gives any View typed, nullable shortcuts to the child views of the order detail layout. Each
 * property runs a new findViewById on its receiver with a fixed id, so the receiver must be the
 * inflated layout or a view that contains it.
 */
package kotlinx.android.synthetic.main.activity_order_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * The declared type sets findViewById's generic result. If a view with this id exists but is not a
 * TextView, the read throws ClassCastException instead of returning null.
 */
public val View.btn_order_confirm: TextView?
    get() = findViewById(2131296382)

public val View.ic_refresh: AppCompatImageView?
    get() = findViewById(2131296565)

/**
 * The layout_order_* properties are typed as plain View, so a caller that needs a specific widget
 * class has to cast the result itself.
 */
public val View.layout_order_id: View?
    get() = findViewById(2131296645)

public val View.layout_order_info: View?
    get() = findViewById(2131296646)

public val View.layout_order_open_id: View?
    get() = findViewById(2131296647)

public val View.layout_order_pay_channel: View?
    get() = findViewById(2131296648)

public val View.layout_order_price: View?
    get() = findViewById(2131296649)

public val View.layout_order_status: View?
    get() = findViewById(2131296650)

public val View.layout_order_time: View?
    get() = findViewById(2131296651)

public val View.ll_prop_container: LinearLayout?
    get() = findViewById(2131296681)

public val View.pb_load_state: ProgressBar?
    get() = findViewById(2131296787)

public val View.top_back: ImageView?
    get() = findViewById(2131296969)
