/*
 * Gives Activity and Fragment receivers typed access to the ad container, image view and back
 * label of the fm_image_show layout. Each public getter casts its receiver to u5d0. It then calls
 * findViewByIdCached on that object, passing the object itself as owner along with the id and the
 * expected view class. A receiver that is not a u5d0 throws ClassCastException, and a null lookup
 * result throws NullPointerException through !!.
 */
package kotlinx.android.synthetic.main.fm_image_show

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.fm_ad_conatiner: FrameLayout
  get() = findViewByIdCached(this, R.id.fm_ad_conatiner, FrameLayout::class.java)!!

/**
 * Same lookup as the Fragment form below; only the receiver type differs, so both work only when
 * the receiver is also a u5d0.
 */
public val Activity.fm_ad_conatiner: FrameLayout
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.fm_ad_conatiner, FrameLayout::class.java)!!
  }

public val Fragment.fm_ad_conatiner: FrameLayout
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.fm_ad_conatiner, FrameLayout::class.java)!!
  }

private val u5d0.iv_show_image: ImageView
  get() = findViewByIdCached(this, R.id.iv_show_image, ImageView::class.java)!!

public val Activity.iv_show_image: ImageView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_show_image, ImageView::class.java)!!
  }

public val Fragment.iv_show_image: ImageView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.iv_show_image, ImageView::class.java)!!
  }

private val u5d0.top_back: TextView
  get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

public val Activity.top_back: TextView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.top_back, TextView::class.java)!!
  }

public val Fragment.top_back: TextView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.top_back, TextView::class.java)!!
  }
