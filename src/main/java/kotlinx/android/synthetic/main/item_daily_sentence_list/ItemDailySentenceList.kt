/*
 * Adds Activity and Fragment properties for the daily-sentence list item's icon and source and
 * target text views. Each public getter casts its receiver to u5d0 and asks findViewByIdCached for
 * the view by id and class. The private u5d0 variants do the same without the cast. The ids match
 * those used by this layout's View accessors.
 */
package kotlinx.android.synthetic.main.item_daily_sentence_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

public val Activity.iv_sentence_favorate: ImageView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131296618, ImageView::class.java)!!
    }

private val u5d0.iv_sentence_favorate: ImageView
    get() = findViewByIdCached(this, 2131296618, ImageView::class.java)!!

public val Activity.tv_sentence_srctext: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297103, TextView::class.java)!!
    }

private val u5d0.tv_sentence_srctext: TextView
    get() = findViewByIdCached(this, 2131297103, TextView::class.java)!!

public val Activity.tv_sentence_targettext: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297104, TextView::class.java)!!
    }

private val u5d0.tv_sentence_targettext: TextView
    get() = findViewByIdCached(this, 2131297104, TextView::class.java)!!

/**
 * This throws ClassCastException unless the Fragment is also a u5d0. Through !!, it throws
 * NullPointerException when no view is returned.
 */
public val Fragment.iv_sentence_favorate: ImageView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131296618, ImageView::class.java)!!
    }

public val Fragment.tv_sentence_srctext: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297103, TextView::class.java)!!
    }

public val Fragment.tv_sentence_targettext: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297104, TextView::class.java)!!
    }
