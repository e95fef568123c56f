/*
 * Typed shortcuts to the spelling-table views for code that holds a View rather than a Fragment or
 * Activity. Each property calls findViewById on the receiver with a fixed ID on every read. There
 * is no u5d0 cast and no !! check here.
 */
package kotlinx.android.synthetic.main.fm_spelltable.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R

public inline val View.top_back: TextView
	get() = findViewById(R.id.top_back)

public inline val View.rv_spell_yuan: RecyclerView
	get() = findViewById(R.id.rv_spell_yuan)

public inline val View.rv_spell_fu: RecyclerView
	get() = findViewById(R.id.rv_spell_fu)

public inline val View.tv_spell_word: TextView
	get() = findViewById(R.id.tv_spell_word)

public inline val View.ll_fu_container: LinearLayout
	get() = findViewById(R.id.ll_fu_container)

public inline val View.ll_yuan_container: LinearLayout
	get() = findViewById(R.id.ll_yuan_container)

/**
 * Declared as plain View, so the found view is returned without narrowing to a widget class.
 */
public inline val View.layout_tts_view: View
	get() = findViewById(R.id.layout_tts_view)

public inline val View.btn_spell_show_yinbiao: ImageView
	get() = findViewById(R.id.btn_spell_show_yinbiao)
