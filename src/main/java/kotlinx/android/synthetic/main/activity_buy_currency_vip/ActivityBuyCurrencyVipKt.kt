/*
 * Gives Activity and Fragment receivers typed properties for the eight views of the
 * buy-currency-VIP layout, each found by its resource id. Every public getter casts its receiver
 * to u5d0, asks that object's findViewByIdCached for the id and the expected class, and then
 * applies !! to the result. The private u5d0 properties wrap the same call with the u5d0 itself as
 * receiver. A read therefore needs a receiver that is a u5d0, and a view with that id must be
 * reachable at that moment. Otherwise the cast throws ClassCastException or the !! throws
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_buy_currency_vip

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cytavel.kace.u5d0

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.cbVipAgree: ImageView
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.cb_vip_agree,ImageView::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.layout_vip_privileges_container: View
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.layout_vip_privileges_container,View::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.llUserRead: LinearLayout
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.ll_userRead,LinearLayout::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.ll_vip_user_container: LinearLayout
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.ll_vip_user_container,LinearLayout::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.rv_vip_list: RecyclerView
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.rv_vip_list,RecyclerView::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.top_back: ImageView
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.top_back,ImageView::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.tvUserRead: TextView
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.tv_userRead,TextView::class.java)!!

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val u5d0.tv_user_info: TextView
  get() = findViewByIdCached(this,
      com.brivaza.translate_ko.R.id.tv_user_info,TextView::class.java)!!

/**
 * The cast runs on every read, so an Activity that is not a u5d0 compiles fine and only fails here
 * at runtime with ClassCastException. The same u5d0 is passed both as receiver and as first
 * argument of findViewByIdCached.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.cbVipAgree: ImageView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.cb_vip_agree,ImageView::class.java)!!
  }

/**
 * The property is typed as plain View, and View::class.java is the class given to the lookup. A
 * caller that needs a specific widget type must cast the result itself.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.layout_vip_privileges_container: View
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.layout_vip_privileges_container,View::class.java)!!
  }

/**
 * Property names do not always match the id spelling. llUserRead reads R.id.ll_userRead, while
 * ll_vip_user_container keeps the id's underscores unchanged.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.llUserRead: LinearLayout
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.ll_userRead,LinearLayout::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.ll_vip_user_container: LinearLayout
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.ll_vip_user_container,LinearLayout::class.java)!!
  }

/**
 * Returns the RecyclerView itself; no adapter or layout manager is set here, so the code that
 * reads it has to configure them.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.rv_vip_list: RecyclerView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.rv_vip_list,RecyclerView::class.java)!!
  }

/**
 * This top_back is an ImageView, while the activity_common_setting package declares a top_back of
 * type TextView on the same receivers. Which static type a caller gets for R.id.top_back depends
 * only on which package is imported.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.top_back: ImageView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.top_back,ImageView::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.tvUserRead: TextView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.tv_userRead,TextView::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.tv_user_info: TextView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.tv_user_info,TextView::class.java)!!
  }

/**
 * The Fragment getters repeat the Activity ones with the same ids and types, and Kotlin picks
 * between them by the static receiver type. Here the Fragment object itself must be a u5d0, or the
 * cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.cbVipAgree: ImageView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.cb_vip_agree,ImageView::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.layout_vip_privileges_container: View
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.layout_vip_privileges_container,View::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.llUserRead: LinearLayout
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.ll_userRead,LinearLayout::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.ll_vip_user_container: LinearLayout
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.ll_vip_user_container,LinearLayout::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.rv_vip_list: RecyclerView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.rv_vip_list,RecyclerView::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.top_back: ImageView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.top_back,ImageView::class.java)!!
  }

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.tvUserRead: TextView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.tv_userRead,TextView::class.java)!!
  }

/**
 * Like every getter above, this one does not check whether the Fragment has a view yet. A null
 * from findViewByIdCached comes out as a NullPointerException thrown by the !!.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.tv_user_info: TextView
  get() {
    val extensions = this as u5d0
    return extensions.findViewByIdCached(extensions,
        com.brivaza.translate_ko.R.id.tv_user_info,TextView::class.java)!!
  }
