/*
 * Exposes the widgets of the activity_ko_yin_detail layout as extension properties on any View,
 * each resolving its R.id through findViewById on every read. Callers read, say,
 * root.iv_ko_yin_play on an inflated layout; no reference is stored, so each read repeats the
 * lookup.
 */
package kotlinx.android.synthetic.main.activity_ko_yin_detail.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.brivaza.translate_ko.R

/**
 * The lookup searches the receiver and its descendants, so the receiver must be the layout root or
 * an ancestor of the widget; the declared type fixes the cast applied to the found view.
 */
public val View.animation_view: LottieAnimationView
    get() = findViewById(R.id.animation_view)

public val View.iv_ko_yin_copy: AppCompatImageView
    get() = findViewById(R.id.iv_ko_yin_copy)

public val View.iv_ko_yin_play: AppCompatImageView
    get() = findViewById(R.id.iv_ko_yin_play)

public val View.iv_ko_yin_play_recod: AppCompatImageView
    get() = findViewById(R.id.iv_ko_yin_play_recod)

public val View.iv_ko_yin_recod: AppCompatImageView
    get() = findViewById(R.id.iv_ko_yin_recod)

public val View.ll_ad_container: LinearLayout
    get() = findViewById(R.id.ll_ad_container)

public val View.top_back: TextView
    get() = findViewById(R.id.top_back)

public val View.tv_ko_yin_recod_counter: TextView
    get() = findViewById(R.id.tv_ko_yin_recod_counter)

public val View.tv_ko_yin_tips: TextView
    get() = findViewById(R.id.tv_ko_yin_tips)

public val View.tv_ko_yin_yinbiao: TextView
    get() = findViewById(R.id.tv_ko_yin_yinbiao)

public val View.tv_learn_more_ko: TextView
    get() = findViewById(R.id.tv_learn_more_ko)
