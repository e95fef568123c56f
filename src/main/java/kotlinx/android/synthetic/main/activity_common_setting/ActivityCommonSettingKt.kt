/*
 * Gives Activity and Fragment receivers typed properties for three views of the common-setting
 * layout: a LinearLayout, a Switch and the top_back TextView. Each public getter casts its
 * receiver to u5d0 and passes it to findViewByIdCached with the id and class, then applies !!. A
 * receiver that is not a u5d0 throws ClassCastException, and a missing view throws
 * NullPointerException. Private u5d0 properties wrap the same lookup.
 */
package kotlinx.android.synthetic.main.activity_common_setting

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.ll_about_permission: LinearLayout
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.ll_about_permission,LinearLayout::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.switch_activity_teenager: Switch
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.switch_activity_teenager,Switch::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.top_back: TextView
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.top_back,TextView::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.ll_about_permission: LinearLayout
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.ll_about_permission,LinearLayout::class.java)!!
  }

/**
 * Returns the Switch itself; reading its checked state or attaching a listener is left to the
 * caller, and each read repeats the cast and the lookup.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.switch_activity_teenager: Switch
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.switch_activity_teenager,Switch::class.java)!!
  }

/**
 * Here top_back is a TextView, unlike the ImageView top_back in the activity_buy_currency_vip
 * package. The import decides which static type a caller gets for the same R.id.top_back.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.top_back: TextView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.top_back,TextView::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.ll_about_permission: LinearLayout
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.ll_about_permission,LinearLayout::class.java)!!
  }

/**
 * The Fragment getters require the Fragment object itself to be a u5d0. A Fragment whose host
 * Activity is one still fails the cast.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.switch_activity_teenager: Switch
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.switch_activity_teenager,Switch::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.top_back: TextView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.top_back,TextView::class.java)!!
  }
