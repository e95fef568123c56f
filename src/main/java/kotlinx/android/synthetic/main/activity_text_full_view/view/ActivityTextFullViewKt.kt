/*
 * Searches beneath the receiver view for the same two ids on each read, returning null when an id
 * is absent.
 */
package kotlinx.android.synthetic.main.activity_text_full_view.view

import android.view.View
import com.brivaza.translate_ko.R

val View.layout_tts_view: android.view.View?
	get() = findViewById(R.id.layout_tts_view)
val View.tv_text: android.widget.TextView?
	get() = findViewById(R.id.tv_text)
