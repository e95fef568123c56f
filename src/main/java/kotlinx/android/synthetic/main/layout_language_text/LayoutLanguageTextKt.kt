/*
 * Maps five views of the language text layout to Activity and Fragment properties. Every read goes
 * through a cast to u5d0 and a private getter that calls findViewByIdCached with the matching
 * class and asserts the result non-null.
 */
package kotlinx.android.synthetic.main.layout_language_text

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The type is plain View, so callers get only View members unless they cast further.
 */
private val u5d0.container_tts: View
    inline get() = findViewByIdCached(this, R.id.container_tts, View::class.java)!!

public val Activity.container_tts: View
    get() = (this as u5d0).container_tts

public val Fragment.container_tts: View
    get() = (this as u5d0).container_tts

private val u5d0.iv_copy: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_copy, ImageView::class.java)!!

public val Activity.iv_copy: ImageView
    get() = (this as u5d0).iv_copy

public val Fragment.iv_copy: ImageView
    get() = (this as u5d0).iv_copy

private val u5d0.layout_trans_target: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.layout_trans_target, ConstraintLayout::class.java)!!

public val Activity.layout_trans_target: ConstraintLayout
    get() = (this as u5d0).layout_trans_target

public val Fragment.layout_trans_target: ConstraintLayout
    get() = (this as u5d0).layout_trans_target

private val u5d0.tv_language_type: TextView
    inline get() = findViewByIdCached(this, R.id.tv_language_type, TextView::class.java)!!

public val Activity.tv_language_type: TextView
    get() = (this as u5d0).tv_language_type

public val Fragment.tv_language_type: TextView
    get() = (this as u5d0).tv_language_type

/**
 * If the inflated layout lacks this id, the read fails with NullPointerException from the !!
 * instead of returning null.
 */
private val u5d0.tv_text: TextView
    inline get() = findViewByIdCached(this, R.id.tv_text, TextView::class.java)!!

public val Activity.tv_text: TextView
    get() = (this as u5d0).tv_text

public val Fragment.tv_text: TextView
    get() = (this as u5d0).tv_text
