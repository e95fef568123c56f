/*
 * Reads the settings layout's views by searching from a given View, for code that holds an
 * inflated view rather than an Activity or Fragment. Each property getter calls View.findViewById
 * with its id on every access and stores nothing. The type parameter comes from the declared
 * property type.
 */
package kotlinx.android.synthetic.main.fm_settings.view

import android.view.View
import com.brivaza.translate_ko.R

/**
 * Nothing is cached, so reading this property twice runs two searches. Code that uses it
 * repeatedly can keep it in a local variable.
 */
val View.fm_ad_container: android.widget.LinearLayout
    get() = findViewById(R.id.fm_ad_container)

val View.layout_head_title: android.view.View
    get() = findViewById(R.id.layout_head_title)

val View.layout_recommend_container: android.view.View
    get() = findViewById(R.id.layout_recommend_container)

val View.layout_settings_container: android.widget.LinearLayout
    get() = findViewById(R.id.layout_settings_container)

val View.tv_coupons: android.widget.TextView
    get() = findViewById(R.id.tv_coupons)

val View.tv_my_favorate: android.widget.TextView
    get() = findViewById(R.id.tv_my_favorate)

val View.tv_orders: android.widget.TextView
    get() = findViewById(R.id.tv_orders)

val View.tv_trans_history: android.widget.TextView
    get() = findViewById(R.id.tv_trans_history)

val View.v_settings_item_line: android.view.View
    get() = findViewById(R.id.v_settings_item_line)
