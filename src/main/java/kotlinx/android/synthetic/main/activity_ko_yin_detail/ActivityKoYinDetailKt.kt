/*
 * Lets an Activity or Fragment read the views of one detail screen as typed properties. Each
 * public property casts its receiver to u5d0 and delegates to a private inline getter declared on
 * u5d0, so the Activity and Fragment forms share one lookup per id. That getter passes the
 * receiver, the resource id and the expected view class to findViewByIdCached, then asserts the
 * result is non-null with !!.
 */
package kotlinx.android.synthetic.main.activity_ko_yin_detail

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

// Views are looked up through the cache of the hosting Activity or Fragment, which must implement u5d0.
val Activity.top_back: TextView
    get() = (this as u5d0).top_back
/**
 * Being inline, this getter is expanded into each public getter that uses it. The !! turns a null
 * lookup result into a NullPointerException at the point of reading, so callers never see null.
 */
private inline val u5d0.top_back: TextView
    get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)!!
/**
 * If the host Activity does not implement u5d0, this cast throws ClassCastException on the first
 * read, not at compile time; the same holds for every public property here.
 */
val Activity.ll_ad_container: LinearLayout
    get() = (this as u5d0).ll_ad_container
private inline val u5d0.ll_ad_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_ad_container, LinearLayout::class.java)!!
val Activity.tv_ko_yin_tips: TextView
    get() = (this as u5d0).tv_ko_yin_tips
private inline val u5d0.tv_ko_yin_tips: TextView
    get() = findViewByIdCached(this, R.id.tv_ko_yin_tips, TextView::class.java)!!
val Activity.tv_ko_yin_yinbiao: TextView
    get() = (this as u5d0).tv_ko_yin_yinbiao
private inline val u5d0.tv_ko_yin_yinbiao: TextView
    get() = findViewByIdCached(this, R.id.tv_ko_yin_yinbiao, TextView::class.java)!!
val Activity.tv_learn_more_ko: TextView
    get() = (this as u5d0).tv_learn_more_ko
private inline val u5d0.tv_learn_more_ko: TextView
    get() = findViewByIdCached(this, R.id.tv_learn_more_ko, TextView::class.java)!!
val Activity.iv_ko_yin_play: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_play
private inline val u5d0.iv_ko_yin_play: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_ko_yin_play, AppCompatImageView::class.java)!!
val Activity.iv_ko_yin_copy: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_copy
private inline val u5d0.iv_ko_yin_copy: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_ko_yin_copy, AppCompatImageView::class.java)!!
/**
 * The class passed to the lookup must match the view type declared in the layout for this id, here
 * the Lottie animation view rather than a platform widget.
 */
val Activity.animation_view: LottieAnimationView
    get() = (this as u5d0).animation_view
private inline val u5d0.animation_view: LottieAnimationView
    get() = findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)!!
/**
 * The property name and R.id must keep the layout's exact spelling, because R.id fields are
 * generated from the ids in the layout.
 */
val Activity.tv_ko_yin_recod_counter: TextView
    get() = (this as u5d0).tv_ko_yin_recod_counter
private inline val u5d0.tv_ko_yin_recod_counter: TextView
    get() = findViewByIdCached(this, R.id.tv_ko_yin_recod_counter, TextView::class.java)!!
val Activity.iv_ko_yin_play_recod: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_play_recod
private inline val u5d0.iv_ko_yin_play_recod: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_ko_yin_play_recod, AppCompatImageView::class.java)!!
val Activity.iv_ko_yin_recod: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_recod
private inline val u5d0.iv_ko_yin_recod: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_ko_yin_recod, AppCompatImageView::class.java)!!
/**
 * Fragment forms have no private getters of their own: after the cast they resolve to the same
 * u5d0 extensions above, so a Fragment host must implement u5d0 as well.
 */
val Fragment.top_back: TextView
    get() = (this as u5d0).top_back
val Fragment.ll_ad_container: LinearLayout
    get() = (this as u5d0).ll_ad_container
val Fragment.tv_ko_yin_tips: TextView
    get() = (this as u5d0).tv_ko_yin_tips
val Fragment.tv_ko_yin_yinbiao: TextView
    get() = (this as u5d0).tv_ko_yin_yinbiao
val Fragment.tv_learn_more_ko: TextView
    get() = (this as u5d0).tv_learn_more_ko
val Fragment.iv_ko_yin_play: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_play
val Fragment.iv_ko_yin_copy: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_copy
val Fragment.animation_view: LottieAnimationView
    get() = (this as u5d0).animation_view
val Fragment.tv_ko_yin_recod_counter: TextView
    get() = (this as u5d0).tv_ko_yin_recod_counter
val Fragment.iv_ko_yin_play_recod: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_play_recod
/**
 * Every Activity property has a Fragment twin with the same name and type, so adding a view means
 * adding both public forms plus one private u5d0 getter.
 */
val Fragment.iv_ko_yin_recod: AppCompatImageView
    get() = (this as u5d0).iv_ko_yin_recod
