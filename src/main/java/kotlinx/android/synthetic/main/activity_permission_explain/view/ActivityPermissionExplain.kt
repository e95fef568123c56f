/*
 * Looks up top_back and tv_body under any View, searching its tree again on each access.
 */
package kotlinx.android.synthetic.main.activity_permission_explain.view

import android.view.View
import android.widget.TextView

val View.top_back
    get() = findViewById<TextView>(com.brivaza.translate_ko.R.id.top_back)

val View.tv_body
    get() = findViewById<TextView>(com.brivaza.translate_ko.R.id.tv_body)
