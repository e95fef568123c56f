/*
 * Lets an Activity or Fragment reach the arrow, key, value and divider line views of the user info
 * property item layout. Public properties cast the receiver to AndroidExtensions and delegate to
 * private inline getters, which look the view up through findViewByIdCached by id and expected
 * class.
 */
package kotlinx.android.synthetic.main.item_user_info_prop

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.cytavel.kace.AndroidExtensions

private inline val AndroidExtensions.iv_arrow_right: ImageView
  get() = findViewByIdCached(this, R.id.iv_arrow_right, ImageView::class.java)!!

private inline val AndroidExtensions.tv_prop_key: TextView
  get() = findViewByIdCached(this, R.id.tv_prop_key, TextView::class.java)!!

private inline val AndroidExtensions.tv_prop_value: TextView
  get() = findViewByIdCached(this, R.id.tv_prop_value, TextView::class.java)!!

/**
 * v_line is typed as a plain View, so no subclass is required of whatever sits under that id.
 */
private inline val AndroidExtensions.v_line: View
  get() = findViewByIdCached(this, R.id.v_line, View::class.java)!!

public val Activity.iv_arrow_right: ImageView
  get() = (this as AndroidExtensions).iv_arrow_right

public val Activity.tv_prop_key: TextView
  get() = (this as AndroidExtensions).tv_prop_key

public val Activity.tv_prop_value: TextView
  get() = (this as AndroidExtensions).tv_prop_value

public val Activity.v_line: View
  get() = (this as AndroidExtensions).v_line

/**
 * For a Fragment the lookup goes through the fragment itself, which must implement
 * AndroidExtensions or the cast throws ClassCastException.
 */
public val Fragment.iv_arrow_right: ImageView
  get() = (this as AndroidExtensions).iv_arrow_right

public val Fragment.tv_prop_key: TextView
  get() = (this as AndroidExtensions).tv_prop_key

public val Fragment.tv_prop_value: TextView
  get() = (this as AndroidExtensions).tv_prop_value

public val Fragment.v_line: View
  get() = (this as AndroidExtensions).v_line
