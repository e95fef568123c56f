/*
 * Gives any View read-only properties that find the widgets of the translation-text layout by
 * fixed resource id. Each getter calls findViewById on its receiver, which searches that view and
 * its descendants. Nothing is stored, so every read repeats the search. The receiver must be the
 * inflated root of these widgets, or an ancestor of them, for the search to find anything.
 */
package kotlinx.android.synthetic.main.fm_trans_text.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.CollapsingToolbarLayout

public val View.btn_camera: ImageView
    get() = findViewById(2131296366)

public val View.collapsingToolbarLayout: CollapsingToolbarLayout
    get() = findViewById(2131296435)

public val View.et_input: TextView
    get() = findViewById(2131296510)

public val View.fm_ad_container: LinearLayout
    get() = findViewById(2131296532)

public val View.iv_classic_refresh: TextView
    get() = findViewById(2131296597)

/**
 * Declared as plain View, so callers get no widget-specific methods unless they cast the result
 * themselves.
 */
public val View.layout_change_language: View
    get() = findViewById(2131296640)

public val View.layout_head_title: View
    get() = findViewById(2131296641)

public val View.layout_history: LinearLayout
    get() = findViewById(2131296642)

public val View.layout_input_container: ConstraintLayout
    get() = findViewById(2131296643)

public val View.layout_ko_name: TextView
    get() = findViewById(2131296644)

public val View.layout_trans_history: TextView
    get() = findViewById(2131296657)

public val View.ll_classic_container: LinearLayout
    get() = findViewById(2131296675)

public val View.tv_classic_tips: TextView
    get() = findViewById(2131297022)

public val View.tv_classic_title: TextView
    get() = findViewById(2131297023)
