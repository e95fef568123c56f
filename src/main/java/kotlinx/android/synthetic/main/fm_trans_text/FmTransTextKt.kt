/*
 * Exposes views of one layout as nullable, typed extension properties on Activity and on Fragment.
 * Each public getter casts its receiver to CachedViewFinder and forwards to a private inline
 * getter of the same name. That getter passes the finder, the resource id and the expected class
 * to findViewByIdCached and returns its result. The Activity and Fragment sets list the same
 * fourteen names, and any receiver used with them must implement CachedViewFinder.
 */
package kotlinx.android.synthetic.main.fm_trans_text

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.brivaza.translate_ko.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.cytavel.kace.CachedViewFinder

/**
 * Private, so these finder-level getters are reached only through the Activity and Fragment
 * wrappers below. Being inline, each body is copied into its wrapper, so no separate getter call
 * happens at runtime.
 */
private inline val CachedViewFinder.layout_change_language: View?
    get() = findViewByIdCached(this, R.id.layout_change_language, View::class.java)

private inline val CachedViewFinder.layout_head_title: View?
    get() = findViewByIdCached(this, R.id.layout_head_title, View::class.java)

private inline val CachedViewFinder.ll_classic_container: LinearLayout?
    get() = findViewByIdCached(this, R.id.ll_classic_container, LinearLayout::class.java)

private inline val CachedViewFinder.tv_classic_title: TextView?
    get() = findViewByIdCached(this, R.id.tv_classic_title, TextView::class.java)

private inline val CachedViewFinder.tv_classic_tips: TextView?
    get() = findViewByIdCached(this, R.id.tv_classic_tips, TextView::class.java)

private inline val CachedViewFinder.iv_classic_refresh: TextView?
    get() = findViewByIdCached(this, R.id.iv_classic_refresh, TextView::class.java)

private inline val CachedViewFinder.fm_ad_container: LinearLayout?
    get() = findViewByIdCached(this, R.id.fm_ad_container, LinearLayout::class.java)

private inline val CachedViewFinder.layout_history: LinearLayout?
    get() = findViewByIdCached(this, R.id.layout_history, LinearLayout::class.java)

private inline val CachedViewFinder.btn_camera: ImageView?
    get() = findViewByIdCached(this, R.id.btn_camera, ImageView::class.java)

private inline val CachedViewFinder.layout_trans_history: TextView?
    get() = findViewByIdCached(this, R.id.layout_trans_history, TextView::class.java)

private inline val CachedViewFinder.et_input: TextView?
    get() = findViewByIdCached(this, R.id.et_input, TextView::class.java)

private inline val CachedViewFinder.collapsingToolbarLayout: CollapsingToolbarLayout?
    get() = findViewByIdCached(this, R.id.collapsingToolbarLayout, CollapsingToolbarLayout::class.java)

private inline val CachedViewFinder.layout_ko_name: TextView?
    get() = findViewByIdCached(this, R.id.layout_ko_name, TextView::class.java)

/**
 * This is the last finder-level getter. Adding a view means adding a private getter here plus one
 * wrapper in each of the Activity and Fragment sets.
 */
private inline val CachedViewFinder.layout_input_container: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.layout_input_container, ConstraintLayout::class.java)

// Activities and fragments using these views are expected to implement CachedViewFinder
val Activity.layout_change_language: View?
    get() = (this as CachedViewFinder).layout_change_language

val Activity.layout_head_title: View?
    get() = (this as CachedViewFinder).layout_head_title

val Activity.ll_classic_container: LinearLayout?
    get() = (this as CachedViewFinder).ll_classic_container

val Activity.tv_classic_title: TextView?
    get() = (this as CachedViewFinder).tv_classic_title

val Activity.tv_classic_tips: TextView?
    get() = (this as CachedViewFinder).tv_classic_tips

val Activity.iv_classic_refresh: TextView?
    get() = (this as CachedViewFinder).iv_classic_refresh

val Activity.fm_ad_container: LinearLayout?
    get() = (this as CachedViewFinder).fm_ad_container

val Activity.layout_history: LinearLayout?
    get() = (this as CachedViewFinder).layout_history

val Activity.btn_camera: ImageView?
    get() = (this as CachedViewFinder).btn_camera

val Activity.layout_trans_history: TextView?
    get() = (this as CachedViewFinder).layout_trans_history

val Activity.et_input: TextView?
    get() = (this as CachedViewFinder).et_input

val Activity.collapsingToolbarLayout: CollapsingToolbarLayout?
    get() = (this as CachedViewFinder).collapsingToolbarLayout

val Activity.layout_ko_name: TextView?
    get() = (this as CachedViewFinder).layout_ko_name

/**
 * This ends the Activity set. Each entry here has a twin with the same name in the Fragment set
 * below, and both sets must be kept in step.
 */
val Activity.layout_input_container: ConstraintLayout?
    get() = (this as CachedViewFinder).layout_input_container

/**
 * Kotlin picks this set by receiver type. The cast applies to the Fragment itself, not to its host
 * Activity, so the Fragment class must implement CachedViewFinder on its own.
 */
val Fragment.layout_change_language: View?
    get() = (this as CachedViewFinder).layout_change_language

val Fragment.layout_head_title: View?
    get() = (this as CachedViewFinder).layout_head_title

val Fragment.ll_classic_container: LinearLayout?
    get() = (this as CachedViewFinder).ll_classic_container

val Fragment.tv_classic_title: TextView?
    get() = (this as CachedViewFinder).tv_classic_title

val Fragment.tv_classic_tips: TextView?
    get() = (this as CachedViewFinder).tv_classic_tips

val Fragment.iv_classic_refresh: TextView?
    get() = (this as CachedViewFinder).iv_classic_refresh

val Fragment.fm_ad_container: LinearLayout?
    get() = (this as CachedViewFinder).fm_ad_container

val Fragment.layout_history: LinearLayout?
    get() = (this as CachedViewFinder).layout_history

val Fragment.btn_camera: ImageView?
    get() = (this as CachedViewFinder).btn_camera

val Fragment.layout_trans_history: TextView?
    get() = (this as CachedViewFinder).layout_trans_history

val Fragment.et_input: TextView?
    get() = (this as CachedViewFinder).et_input

val Fragment.collapsingToolbarLayout: CollapsingToolbarLayout?
    get() = (this as CachedViewFinder).collapsingToolbarLayout

val Fragment.layout_ko_name: TextView?
    get() = (this as CachedViewFinder).layout_ko_name

/**
 * As with every getter in this file, the result is nullable and callers must handle null.
 */
val Fragment.layout_input_container: ConstraintLayout?
    get() = (this as CachedViewFinder).layout_input_container
