/*
 * Gives Fragments and Activities typed access to the spelling-table views by resource ID. Each
 * view has three getters: a private one on u5d0, and public ones on Fragment and Activity. All of
 * them call u5d0's findViewByIdCached with the receiver, the ID and the expected Java class. The
 * public getters cast the receiver to u5d0, so they work only in a Fragment or Activity that is
 * also a u5d0; any other receiver throws ClassCastException. The trailing !! turns a null result
 * into a NullPointerException, so read a getter only while the view exists.
 */
package kotlinx.android.synthetic.main.fm_spelltable

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * The receiver is already a u5d0, so no cast is needed. It passes itself both as the call target
 * and as the first argument.
 */
private inline val u5d0.top_back: TextView
	get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

/**
 * The cast comes before the call and fails with ClassCastException if this Fragment is not a u5d0.
 */
public inline val Fragment.top_back: TextView
	get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

/**
 * The same pattern as the Fragment getter, for an Activity receiver.
 */
public inline val Activity.top_back: TextView
	get() = (this as u5d0).findViewByIdCached(this, R.id.top_back, TextView::class.java)!!

private inline val u5d0.rv_spell_yuan: RecyclerView
	get() = findViewByIdCached(this, R.id.rv_spell_yuan, RecyclerView::class.java)!!

public inline val Fragment.rv_spell_yuan: RecyclerView
	get() = (this as u5d0).findViewByIdCached(this, R.id.rv_spell_yuan, RecyclerView::class.java)!!

public inline val Activity.rv_spell_yuan: RecyclerView
	get() = (this as u5d0).findViewByIdCached(this, R.id.rv_spell_yuan, RecyclerView::class.java)!!

private inline val u5d0.rv_spell_fu: RecyclerView
	get() = findViewByIdCached(this, R.id.rv_spell_fu, RecyclerView::class.java)!!

public inline val Fragment.rv_spell_fu: RecyclerView
	get() = (this as u5d0).findViewByIdCached(this, R.id.rv_spell_fu, RecyclerView::class.java)!!

public inline val Activity.rv_spell_fu: RecyclerView
	get() = (this as u5d0).findViewByIdCached(this, R.id.rv_spell_fu, RecyclerView::class.java)!!

private inline val u5d0.tv_spell_word: TextView
	get() = findViewByIdCached(this, R.id.tv_spell_word, TextView::class.java)!!

public inline val Fragment.tv_spell_word: TextView
	get() = (this as u5d0).findViewByIdCached(this, R.id.tv_spell_word, TextView::class.java)!!

public inline val Activity.tv_spell_word: TextView
	get() = (this as u5d0).findViewByIdCached(this, R.id.tv_spell_word, TextView::class.java)!!

private inline val u5d0.ll_fu_container: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_fu_container, LinearLayout::class.java)!!

public inline val Fragment.ll_fu_container: LinearLayout
	get() = (this as u5d0).findViewByIdCached(this, R.id.ll_fu_container, LinearLayout::class.java)!!

public inline val Activity.ll_fu_container: LinearLayout
	get() = (this as u5d0).findViewByIdCached(this, R.id.ll_fu_container, LinearLayout::class.java)!!

private inline val u5d0.ll_yuan_container: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_yuan_container, LinearLayout::class.java)!!

public inline val Fragment.ll_yuan_container: LinearLayout
	get() = (this as u5d0).findViewByIdCached(this, R.id.ll_yuan_container, LinearLayout::class.java)!!

public inline val Activity.ll_yuan_container: LinearLayout
	get() = (this as u5d0).findViewByIdCached(this, R.id.ll_yuan_container, LinearLayout::class.java)!!

/**
 * Passing View::class.java types the result only as a plain View, so callers get no
 * widget-specific members without their own cast.
 */
private inline val u5d0.layout_tts_view: View
	get() = findViewByIdCached(this, R.id.layout_tts_view, View::class.java)!!

public inline val Fragment.layout_tts_view: View
	get() = (this as u5d0).findViewByIdCached(this, R.id.layout_tts_view, View::class.java)!!

public inline val Activity.layout_tts_view: View
	get() = (this as u5d0).findViewByIdCached(this, R.id.layout_tts_view, View::class.java)!!

private inline val u5d0.btn_spell_show_yinbiao: ImageView
	get() = findViewByIdCached(this, R.id.btn_spell_show_yinbiao, ImageView::class.java)!!

public inline val Fragment.btn_spell_show_yinbiao: ImageView
	get() = (this as u5d0).findViewByIdCached(this, R.id.btn_spell_show_yinbiao, ImageView::class.java)!!

public inline val Activity.btn_spell_show_yinbiao: ImageView
	get() = (this as u5d0).findViewByIdCached(this, R.id.btn_spell_show_yinbiao, ImageView::class.java)!!
