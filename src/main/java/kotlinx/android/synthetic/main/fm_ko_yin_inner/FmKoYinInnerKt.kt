/*
 * Gives Activity and Fragment receivers typed access to the ad container and RecyclerView of the
 * fm_ko_yin_inner layout. Both getters cast the receiver to u5d0 and resolve the id through its
 * findViewByIdCached, passing the expected class. A receiver of any other type throws
 * ClassCastException, and a null result throws NullPointerException via !!. Here the ad container
 * is a LinearLayout under fm_ad_container, unlike the FrameLayout fm_ad_conatiner of
 * fm_image_show.
 */
package kotlinx.android.synthetic.main.fm_ko_yin_inner

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.fm_ad_container: LinearLayout
  get() = findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)!!

public val Activity.fm_ad_container: LinearLayout
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.fm_ad_container, LinearLayout::class.java)!!
  }

public val Fragment.fm_ad_container: LinearLayout
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.fm_ad_container, LinearLayout::class.java)!!
  }

private val u5d0.rv_kon_in_inner: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_kon_in_inner, RecyclerView::class.java)!!

public val Activity.rv_kon_in_inner: RecyclerView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.rv_kon_in_inner, RecyclerView::class.java)!!
  }

public val Fragment.rv_kon_in_inner: RecyclerView
  get() {
    val owner = this as u5d0
    return owner.findViewByIdCached(owner, R.id.rv_kon_in_inner, RecyclerView::class.java)!!
  }
