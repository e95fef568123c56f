/*
 * Exposes views of one inflated layout as nullable, typed extension properties on View, so any
 * view holding that layout can reach its children by name. Each getter runs findViewById on the
 * receiver at every access and keeps no cache. It gives null when no view in the receiver's
 * subtree, the receiver included, carries the id.
 */
package kotlinx.android.synthetic.main.fm_trans_result.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

/**
 * Call these on the root inflated from this layout or on an ancestor of it. On an inner child,
 * only that child's subtree is searched, so views outside it come back null.
 */
val View.layout_change_language: View?
    get() = findViewById<View>(R.id.layout_change_language)

val View.layout_head_title: View?
    get() = findViewById<View>(R.id.layout_head_title)

val View.fm_ad_container: LinearLayout?
    get() = findViewById<LinearLayout>(R.id.fm_ad_container)

val View.layout_trans_target: ConstraintLayout?
    get() = findViewById<ConstraintLayout>(R.id.layout_trans_target)

val View.tv_to_trans_simple: TextView?
    get() = findViewById<TextView>(R.id.tv_to_trans_simple)

val View.iv_trans_to_copy: ImageView?
    get() = findViewById<ImageView>(R.id.iv_trans_to_copy)

val View.iv_trans_to_scale: ImageView?
    get() = findViewById<ImageView>(R.id.iv_trans_to_scale)

val View.tv_trans_to_type: TextView?
    get() = findViewById<TextView>(R.id.tv_trans_to_type)

val View.tv_trans_to_text: TextView?
    get() = findViewById<TextView>(R.id.tv_trans_to_text)

/**
 * Declared as plain View, so callers see only View members here unless they cast the result
 * themselves.
 */
val View.fm_tts_to: View?
    get() = findViewById<View>(R.id.fm_tts_to)

val View.btn_close: ImageView?
    get() = findViewById<ImageView>(R.id.btn_close)

val View.layout_trans_from: ConstraintLayout?
    get() = findViewById<ConstraintLayout>(R.id.layout_trans_from)

val View.iv_transresult_to_trans_image: ImageView?
    get() = findViewById<ImageView>(R.id.iv_transresult_to_trans_image)

val View.tv_trans_from_type: TextView?
    get() = findViewById<TextView>(R.id.tv_trans_from_type)

val View.iv_trans_from_copy: ImageView?
    get() = findViewById<ImageView>(R.id.iv_trans_from_copy)

val View.tv_trans_from_text: TextView?
    get() = findViewById<TextView>(R.id.tv_trans_from_text)

val View.fm_tts_from: View?
    get() = findViewById<View>(R.id.fm_tts_from)

val View.iv_favorite: ImageView?
    get() = findViewById<ImageView>(R.id.iv_favorite)

/**
 * Every read repeats the tree walk, so code that reads this many times, for example in a loop, can
 * keep the result in a local.
 */
val View.fm_sample_text_container: FrameLayout?
    get() = findViewById<FrameLayout>(R.id.fm_sample_text_container)
