/*
 * Exposes the text-to-speech play icon and progress bar as non-null properties on Activity and
 * Fragment, using the same cast-to-u5d0 lookup followed by !! as the translation input getters.
 */
package kotlinx.android.synthetic.main.layout_tts_view

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.iv_tts_play: ImageView
  inline get() = findViewByIdCached(this, R.id.iv_tts_play, ImageView::class.java)!!

val Activity.iv_tts_play: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.iv_tts_play, ImageView::class.java)!!

val Fragment.iv_tts_play: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.iv_tts_play, ImageView::class.java)!!

/**
 * ProgressBar is passed as the class, so the returned view is already typed for progress calls.
 */
private val u5d0.pb_tts: ProgressBar
  inline get() = findViewByIdCached(this, R.id.pb_tts, ProgressBar::class.java)!!

val Activity.pb_tts: ProgressBar
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.pb_tts, ProgressBar::class.java)!!

/**
 * A Fragment that is not a u5d0 fails the cast here, just as it does in the other Fragment
 * getters.
 */
val Fragment.pb_tts: ProgressBar
  inline get() = (this as u5d0).findViewByIdCached(this, R.id.pb_tts, ProgressBar::class.java)!!
