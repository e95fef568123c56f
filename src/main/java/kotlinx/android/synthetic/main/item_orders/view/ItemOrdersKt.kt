/*
 * Gives any View typed, read-only properties for six TextViews of an order item. Each access runs
 * findViewById again on this view and its descendants, because extension properties hold no
 * backing field.
 */
package kotlinx.android.synthetic.main.item_orders.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

/**
 * The cast is to a non-null TextView, so it throws if no view with this id exists under the
 * receiver or if that view is another widget type.
 */
val View.tv_good_info: TextView
    inline get() = findViewById(R.id.tv_good_info) as android.widget.TextView

val View.tv_order_status: TextView
    inline get() = findViewById(R.id.tv_order_status) as android.widget.TextView

val View.tv_order_time: TextView
    inline get() = findViewById(R.id.tv_order_time) as android.widget.TextView

val View.tv_orders_id: TextView
    inline get() = findViewById(R.id.tv_orders_id) as android.widget.TextView

val View.tv_pay_time: TextView
    inline get() = findViewById(R.id.tv_pay_time) as android.widget.TextView

val View.tv_price: TextView
    inline get() = findViewById(R.id.tv_price) as android.widget.TextView
