/*
 * Gives any View typed, nullable shortcuts to widgets of a words-tab layout, each found by
 * findViewById with its resource id on every read.
 */
package kotlinx.android.synthetic.main.tab_fm_words.view

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.widgets.CircleBarView

/**
 * Nothing is cached: each read searches this view and its descendants again and yields null if no
 * view carries the id.
 */
public val View.btn_start_learn: Button?
    get() = findViewById(R.id.btn_start_learn)

public val View.gl_vertical_center: Guideline?
    get() = findViewById(R.id.gl_vertical_center)

public val View.pb_learn_plan_progress: ProgressBar?
    get() = findViewById(R.id.pb_learn_plan_progress)

/**
 * The returned type comes from the declared property type, to which findViewById's generic result
 * is inferred.
 */
public val View.pb_new_words: CircleBarView?
    get() = findViewById(R.id.pb_new_words)

public val View.pb_review_words: CircleBarView?
    get() = findViewById(R.id.pb_review_words)

public val View.tv_cur_learning_book: TextView?
    get() = findViewById(R.id.tv_cur_learning_book)

public val View.tv_daily_sentence: TextView?
    get() = findViewById(R.id.tv_daily_sentence)

public val View.tv_learn_plan_number: TextView?
    get() = findViewById(R.id.tv_learn_plan_number)

public val View.tv_learn_plan_progress: TextView?
    get() = findViewById(R.id.tv_learn_plan_progress)

public val View.tv_learning_plan_detail: TextView?
    get() = findViewById(R.id.tv_learning_plan_detail)

public val View.tv_new_words_progress: TextView?
    get() = findViewById(R.id.tv_new_words_progress)

public val View.tv_review_progress: TextView?
    get() = findViewById(R.id.tv_review_progress)

/**
 * Reading it on a view not inflated from this layout gives null unless some descendant happens to
 * use the same id.
 */
public val View.tv_tody_title: TextView?
    get() = findViewById(R.id.tv_tody_title)
