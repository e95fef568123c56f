/*
 * Gives Activity and Fragment receivers access to the daily screen's title text, its back text
 * view and its RecyclerView. The public properties cast the receiver to u5d0. That object's
 * private inline properties then call findViewByIdCached with the matching id and widget class.
 */
package kotlinx.android.synthetic.main.fm_daily

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private inline val u5d0.fm_title
    get() = findViewByIdCached(this, R.id.fm_title, TextView::class.java)

private inline val u5d0.rv_daily_titles
    get() = findViewByIdCached(this, R.id.rv_daily_titles, RecyclerView::class.java)

private inline val u5d0.top_back
    get() = findViewByIdCached(this, R.id.top_back, TextView::class.java)

public val Activity.fm_title
    get() = (this as u5d0).fm_title

public val Activity.rv_daily_titles
    get() = (this as u5d0).rv_daily_titles

public val Activity.top_back
    get() = (this as u5d0).top_back

/**
 * A Fragment that is not a u5d0 makes this cast fail at runtime with ClassCastException.
 */
public val Fragment.fm_title
    get() = (this as u5d0).fm_title

public val Fragment.rv_daily_titles
    get() = (this as u5d0).rv_daily_titles

public val Fragment.top_back
    get() = (this as u5d0).top_back
