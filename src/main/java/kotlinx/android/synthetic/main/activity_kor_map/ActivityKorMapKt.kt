/*
 * Maps the btn_save, iv_show_image and top_back widgets of activity_kor_map to properties on
 * Activity and Fragment. Private u5d0 accessors fetch each widget through findViewByIdCached with
 * a class token, and the public ones only cast their receiver to u5d0 and delegate.
 */
package kotlinx.android.synthetic.main.activity_kor_map

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.btn_save: TextView
    get() = findViewByIdCached(this, R.id.btn_save, TextView::class.java)!!

private val u5d0.iv_show_image: ImageView
    get() = findViewByIdCached(this, R.id.iv_show_image, ImageView::class.java)!!

private val u5d0.top_back: TextView
    get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

/**
 * Reading this on an Activity that is not a u5d0 throws ClassCastException before any lookup.
 */
public val Activity.btn_save: TextView
    get() = (this as u5d0).btn_save

public val Activity.iv_show_image: ImageView
    get() = (this as u5d0).iv_show_image

public val Activity.top_back: TextView
    get() = (this as u5d0).top_back

public val Fragment.btn_save: TextView
    get() = (this as u5d0).btn_save

public val Fragment.iv_show_image: ImageView
    get() = (this as u5d0).iv_show_image

public val Fragment.top_back: TextView
    get() = (this as u5d0).top_back
