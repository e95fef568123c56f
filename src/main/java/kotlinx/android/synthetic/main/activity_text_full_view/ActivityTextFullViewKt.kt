/*
 * Lets an Activity or Fragment reach two views by name. Each property casts its receiver to u5d0
 * and passes the receiver, the resource id and the property's declared class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_text_full_view

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * Throws ClassCastException instead of returning null if the activity is not a u5d0.
 */
val android.app.Activity.layout_tts_view: android.view.View?
	get() = (this as u5d0).findViewByIdCached(this, R.id.layout_tts_view, android.view.View::class.java)
val android.app.Activity.tv_text: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.tv_text, android.widget.TextView::class.java)
/**
 * Private versions for receivers already typed as u5d0, so no cast is needed.
 */
private val u5d0.layout_tts_view: android.view.View?
	get() = findViewByIdCached(this, R.id.layout_tts_view, android.view.View::class.java)
private val u5d0.tv_text: android.widget.TextView?
	get() = findViewByIdCached(this, R.id.tv_text, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.layout_tts_view: android.view.View?
	get() = (this as u5d0).findViewByIdCached(this, R.id.layout_tts_view, android.view.View::class.java)
val androidx.fragment.app.Fragment.tv_text: android.widget.TextView?
	get() = (this as u5d0).findViewByIdCached(this, R.id.tv_text, android.widget.TextView::class.java)
