/*
 * Typed shortcuts to the views of the speech layout, for code that holds a View containing that
 * layout. Each property calls findViewById with a fixed resource ID and returns the match as the
 * declared widget type. Nothing is stored, so every read searches the receiver and its descendants
 * again; keep the result in a local if it is read often.
 */
package kotlinx.android.synthetic.main.fm_speech.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.widgets.RecordView

/**
 * The declared property type fixes the generic parameter of findViewById, so the found view is
 * returned as that widget class.
 */
public inline val View.fm_title: TextView
	get() = findViewById(R.id.fm_title)

public inline val View.container_vip_float: ConstraintLayout
	get() = findViewById(R.id.container_vip_float)

public inline val View.iv_close_float: AppCompatImageView
	get() = findViewById(R.id.iv_close_float)

public inline val View.tv_speech_tips: TextView
	get() = findViewById(R.id.tv_speech_tips)

public inline val View.rv_voice_trans: RecyclerView
	get() = findViewById(R.id.rv_voice_trans)

/**
 * The same lookup for a custom widget class, so the view with this ID must be a RecordView.
 */
public inline val View.record_view: RecordView
	get() = findViewById(R.id.record_view)

public inline val View.iv_record_flag: AppCompatImageView
	get() = findViewById(R.id.iv_record_flag)

public inline val View.container_record_view: ConstraintLayout
	get() = findViewById(R.id.container_record_view)


public inline val View.tv_speak_zh: TextView
	get() = findViewById(R.id.tv_speak_zh)
public inline val View.tv_speak_ja: TextView
	get() = findViewById(R.id.tv_speak_ja)


public inline val View.tv_record_counter: TextView
	get() = findViewById(R.id.tv_record_counter)
public inline val View.tv_up_release: TextView
	get() = findViewById(R.id.tv_up_release)

/*广告容器*/
public inline val View.fm_ad_conatiner: ConstraintLayout
	get() = findViewById(R.id.fm_ad_conatiner)
