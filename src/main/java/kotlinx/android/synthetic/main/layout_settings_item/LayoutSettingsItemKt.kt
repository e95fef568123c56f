/*
 * Gives Activity and Fragment receivers typed access to the icon, title, arrow and divider views
 * of a settings item, each tied to a fixed resource id. Each public getter casts the receiver to
 * u5d0 and passes the id and expected class to findViewByIdCached. It then asserts a non-null
 * result with !!. The private u5d0 getters repeat the same ids and classes, typed directly on
 * u5d0.
 */
package kotlinx.android.synthetic.main.layout_settings_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

/**
 * The id and class match the public iv_settings_item_arrow accessors, so the two lookups stay
 * interchangeable.
 */
private inline val u5d0.iv_settings_item_arrow: ImageView
  get() = findViewByIdCached(this, 2131296619, ImageView::class.java)!!

private inline val u5d0.iv_settings_item_icon: AppCompatImageView
  get() = findViewByIdCached(this, 2131296620,
      AppCompatImageView::class.java)!!

private inline val u5d0.tv_settings_item_title: TextView
  get() = findViewByIdCached(this, 2131297105,
      TextView::class.java)!!

private inline val u5d0.v_settings_item_line: View
  get() = findViewByIdCached(this, 2131297150, View::class.java)!!

/**
 * The cast throws ClassCastException if the Activity is not a u5d0, and !! throws if no view is
 * found for the id.
 */
public val Activity.iv_settings_item_arrow: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296619,
      ImageView::class.java)!!

public val Activity.iv_settings_item_icon: AppCompatImageView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296620,
      AppCompatImageView::class.java)!!

public val Activity.tv_settings_item_title: TextView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131297105,
      TextView::class.java)!!

/**
 * The line view is typed as a plain View, so the lookup passes View::class.java as the expected
 * class.
 */
public val Activity.v_settings_item_line: View
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131297150,
      View::class.java)!!

public val Fragment.iv_settings_item_arrow: ImageView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296619,
      ImageView::class.java)!!

public val Fragment.iv_settings_item_icon: AppCompatImageView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296620,
      AppCompatImageView::class.java)!!

public val Fragment.tv_settings_item_title: TextView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131297105,
      TextView::class.java)!!

public val Fragment.v_settings_item_line: View
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131297150,
      View::class.java)!!
