/*
 * Provides the sentence RecyclerView to Activity and Fragment receivers. It casts them to u5d0 and
 * asks findViewByIdCached for R.id.rv_sentence as a RecyclerView.
 */
package kotlinx.android.synthetic.main.fm_daily_sentences

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private inline val u5d0.rv_sentence
    get() = findViewByIdCached(this, R.id.rv_sentence, RecyclerView::class.java)

public val Activity.rv_sentence
    get() = (this as u5d0).rv_sentence

/**
 * This throws ClassCastException for any Fragment that is not a u5d0.
 */
public val Fragment.rv_sentence
    get() = (this as u5d0).rv_sentence
