/*
 * Gives Activity and Fragment receivers typed access to the views of the translation setting item
 * layout by casting the receiver to AndroidExtensions and passing the id and expected class to
 * findViewByIdCached. The private inline getters hold that lookup once, and each public Activity
 * or Fragment property forwards to one of them, so both receiver kinds share one path.
 */
package kotlinx.android.synthetic.main.item_trans_setting

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.AndroidExtensions

/**
 * The !! turns a null result from findViewByIdCached, such as for an id absent from the current
 * layout, into a NullPointerException.
 */
private inline val AndroidExtensions.iv_trans_setting_arrorw: ImageView
  get() = findViewByIdCached(this, R.id.iv_trans_setting_arrorw, ImageView::class.java)!!

private inline val AndroidExtensions.tv_trans_setting_title: TextView
  get() = findViewByIdCached(this, R.id.tv_trans_setting_title, TextView::class.java)!!

private inline val AndroidExtensions.tv_trans_setting_selected: TextView
  get() = findViewByIdCached(this, R.id.tv_trans_setting_selected, TextView::class.java)!!

private inline val AndroidExtensions.iv_vip_lock: ImageView
  get() = findViewByIdCached(this, R.id.iv_vip_lock, ImageView::class.java)!!

/**
 * The cast throws ClassCastException unless the Activity class implements AndroidExtensions; there
 * is no fallback to a plain findViewById.
 */
public val Activity.iv_trans_setting_arrorw: ImageView
  get() = (this as AndroidExtensions).iv_trans_setting_arrorw

public val Activity.tv_trans_setting_title: TextView
  get() = (this as AndroidExtensions).tv_trans_setting_title

public val Activity.tv_trans_setting_selected: TextView
  get() = (this as AndroidExtensions).tv_trans_setting_selected

public val Activity.iv_vip_lock: ImageView
  get() = (this as AndroidExtensions).iv_vip_lock

public val Fragment.iv_trans_setting_arrorw: ImageView
  get() = (this as AndroidExtensions).iv_trans_setting_arrorw

public val Fragment.tv_trans_setting_title: TextView
  get() = (this as AndroidExtensions).tv_trans_setting_title

public val Fragment.tv_trans_setting_selected: TextView
  get() = (this as AndroidExtensions).tv_trans_setting_selected

public val Fragment.iv_vip_lock: ImageView
  get() = (this as AndroidExtensions).iv_vip_lock
