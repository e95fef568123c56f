/*
 * Exposes a container and a back view on Activity and Fragment. It casts the receiver to u5d0 and
 * calls its findViewByIdCached with the id and the expected class. A receiver that is not a u5d0
 * throws ClassCastException, so only u5d0 hosts can use these properties.
 */
package kotlinx.android.synthetic.main.activity_trans_setting

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

val android.app.Activity.ll_trans_setting_container: android.widget.LinearLayout?
	get() = (this as u5d0).findViewByIdCached(this, R.id.ll_trans_setting_container, android.widget.LinearLayout::class.java)
val android.app.Activity.top_back: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, android.widget.TextView::class.java)
/**
 * The private u5d0 versions skip the cast and call findViewByIdCached directly.
 */
private val u5d0.ll_trans_setting_container: android.widget.LinearLayout?
	get() = findViewByIdCached(this, R.id.ll_trans_setting_container, android.widget.LinearLayout::class.java)
private val u5d0.top_back: android.widget.TextView?
	get() = findViewByIdCached(this, R.id.top_back, android.widget.TextView::class.java)
/**
 * The Fragment receiver itself is cast, so the Fragment class must be a u5d0.
 */
val androidx.fragment.app.Fragment.ll_trans_setting_container: android.widget.LinearLayout?
	get() = (this as u5d0).findViewByIdCached(this, R.id.ll_trans_setting_container, android.widget.LinearLayout::class.java)
val androidx.fragment.app.Fragment.top_back: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, android.widget.TextView::class.java)
