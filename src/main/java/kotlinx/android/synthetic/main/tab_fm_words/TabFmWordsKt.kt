/*
 * Binds thirteen layout ids to typed views for both Activity and Fragment receivers. Each public
 * getter casts its receiver to AndroidExtensions and delegates to the matching private getter.
 * That getter asks findViewByIdCached for the id and class and asserts the result non-null with
 * !!. So the receiver must implement AndroidExtensions and hold the requested view when its getter
 * runs; otherwise the cast throws ClassCastException or the assertion throws NullPointerException.
 * No state lives here, and any reuse of earlier lookups is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.tab_fm_words

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.widgets.CircleBarView
import com.cytavel.kace.AndroidExtensions

/**
 * Passing Button::class.java lets findViewByIdCached return the view typed as Button. These
 * private getters are reachable only through the public ones below.
 */
private val AndroidExtensions.btn_start_learn: Button
    get() = findViewByIdCached(this, R.id.btn_start_learn, Button::class.java)!!

/**
 * Guideline is a View subclass, so this layout helper is resolved the same way as the visible
 * widgets.
 */
private val AndroidExtensions.gl_vertical_center: Guideline
    get() = findViewByIdCached(this, R.id.gl_vertical_center, Guideline::class.java)!!

private val AndroidExtensions.pb_learn_plan_progress: ProgressBar
    get() = findViewByIdCached(this, R.id.pb_learn_plan_progress, ProgressBar::class.java)!!

/**
 * Callers get CircleBarView here and for pb_review_words, not ProgressBar, unlike
 * pb_learn_plan_progress above.
 */
private val AndroidExtensions.pb_new_words: CircleBarView
    get() = findViewByIdCached(this, R.id.pb_new_words, CircleBarView::class.java)!!

private val AndroidExtensions.pb_review_words: CircleBarView
    get() = findViewByIdCached(this, R.id.pb_review_words, CircleBarView::class.java)!!

private val AndroidExtensions.tv_cur_learning_book: TextView
    get() = findViewByIdCached(this, R.id.tv_cur_learning_book, TextView::class.java)!!

private val AndroidExtensions.tv_daily_sentence: TextView
    get() = findViewByIdCached(this, R.id.tv_daily_sentence, TextView::class.java)!!

private val AndroidExtensions.tv_learn_plan_number: TextView
    get() = findViewByIdCached(this, R.id.tv_learn_plan_number, TextView::class.java)!!

private val AndroidExtensions.tv_learn_plan_progress: TextView
    get() = findViewByIdCached(this, R.id.tv_learn_plan_progress, TextView::class.java)!!

private val AndroidExtensions.tv_learning_plan_detail: TextView
    get() = findViewByIdCached(this, R.id.tv_learning_plan_detail, TextView::class.java)!!

private val AndroidExtensions.tv_new_words_progress: TextView
    get() = findViewByIdCached(this, R.id.tv_new_words_progress, TextView::class.java)!!

private val AndroidExtensions.tv_review_progress: TextView
    get() = findViewByIdCached(this, R.id.tv_review_progress, TextView::class.java)!!

/**
 * The id is spelled tv_tody_title and must match the layout's id exactly.
 */
private val AndroidExtensions.tv_tody_title: TextView
    get() = findViewByIdCached(this, R.id.tv_tody_title, TextView::class.java)!!

/**
 * In the Activity getters, the unchecked cast needs the Activity itself to implement
 * AndroidExtensions; the Activity type alone does not guarantee it.
 */
public val Activity.btn_start_learn: Button
    get() = (this as AndroidExtensions).btn_start_learn

public val Activity.gl_vertical_center: Guideline
    get() = (this as AndroidExtensions).gl_vertical_center

public val Activity.pb_learn_plan_progress: ProgressBar
    get() = (this as AndroidExtensions).pb_learn_plan_progress

public val Activity.pb_new_words: CircleBarView
    get() = (this as AndroidExtensions).pb_new_words

public val Activity.pb_review_words: CircleBarView
    get() = (this as AndroidExtensions).pb_review_words

public val Activity.tv_cur_learning_book: TextView
    get() = (this as AndroidExtensions).tv_cur_learning_book

public val Activity.tv_daily_sentence: TextView
    get() = (this as AndroidExtensions).tv_daily_sentence

public val Activity.tv_learn_plan_number: TextView
    get() = (this as AndroidExtensions).tv_learn_plan_number

public val Activity.tv_learn_plan_progress: TextView
    get() = (this as AndroidExtensions).tv_learn_plan_progress

public val Activity.tv_learning_plan_detail: TextView
    get() = (this as AndroidExtensions).tv_learning_plan_detail

public val Activity.tv_new_words_progress: TextView
    get() = (this as AndroidExtensions).tv_new_words_progress

public val Activity.tv_review_progress: TextView
    get() = (this as AndroidExtensions).tv_review_progress

public val Activity.tv_tody_title: TextView
    get() = (this as AndroidExtensions).tv_tody_title

/**
 * The Fragment getters mirror the Activity ones but cast the Fragment instance itself, not its
 * host Activity, so the Fragment must implement AndroidExtensions.
 */
public val Fragment.btn_start_learn: Button
    get() = (this as AndroidExtensions).btn_start_learn

public val Fragment.gl_vertical_center: Guideline
    get() = (this as AndroidExtensions).gl_vertical_center

public val Fragment.pb_learn_plan_progress: ProgressBar
    get() = (this as AndroidExtensions).pb_learn_plan_progress

public val Fragment.pb_new_words: CircleBarView
    get() = (this as AndroidExtensions).pb_new_words

public val Fragment.pb_review_words: CircleBarView
    get() = (this as AndroidExtensions).pb_review_words

public val Fragment.tv_cur_learning_book: TextView
    get() = (this as AndroidExtensions).tv_cur_learning_book

public val Fragment.tv_daily_sentence: TextView
    get() = (this as AndroidExtensions).tv_daily_sentence

public val Fragment.tv_learn_plan_number: TextView
    get() = (this as AndroidExtensions).tv_learn_plan_number

public val Fragment.tv_learn_plan_progress: TextView
    get() = (this as AndroidExtensions).tv_learn_plan_progress

public val Fragment.tv_learning_plan_detail: TextView
    get() = (this as AndroidExtensions).tv_learning_plan_detail

public val Fragment.tv_new_words_progress: TextView
    get() = (this as AndroidExtensions).tv_new_words_progress

public val Fragment.tv_review_progress: TextView
    get() = (this as AndroidExtensions).tv_review_progress

/**
 * Like every getter here, this calls findViewByIdCached on each read, so keep the result in a
 * local if it is used repeatedly.
 */
public val Fragment.tv_tody_title: TextView
    get() = (this as AndroidExtensions).tv_tody_title
