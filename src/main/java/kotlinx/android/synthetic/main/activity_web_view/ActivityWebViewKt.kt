/*
 * Resolves a back TextView, a WebView and a ProgressBar as typed properties through u5d0's
 * findViewByIdCached, and asserts each result non-null with !!. Activity and Fragment receivers
 * are cast to u5d0 before the lookup, so using these properties on any other class throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.top_back: TextView
  get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

private val u5d0.wb_engine: WebView
  get() = findViewByIdCached(this, R.id.wb_engine, WebView::class.java)!!

private val u5d0.pb_web_loading: ProgressBar
  get() = findViewByIdCached(this, R.id.pb_web_loading, ProgressBar::class.java)!!

/**
 * Unlike the user-info and visitor-info accessors, top_back is typed TextView here, so callers get
 * TextView members rather than ImageView ones.
 */
val Activity.top_back: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

val Activity.wb_engine: WebView
  get() = (this as u5d0).findViewByIdCached(this, R.id.wb_engine, WebView::class.java)!!

val Activity.pb_web_loading: ProgressBar
  get() = (this as u5d0).findViewByIdCached(this, R.id.pb_web_loading, ProgressBar::class.java)!!

val Fragment.top_back: TextView
  get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

/**
 * The Fragment variants pass the Fragment itself as the owner argument, not its view or its host
 * activity.
 */
val Fragment.wb_engine: WebView
  get() = (this as u5d0).findViewByIdCached(this, R.id.wb_engine, WebView::class.java)!!

val Fragment.pb_web_loading: ProgressBar
  get() = (this as u5d0).findViewByIdCached(this, R.id.pb_web_loading, ProgressBar::class.java)!!
