/*
 * Provides the daily-title item's icon and title as Activity and Fragment properties. Each getter
 * casts its receiver to u5d0 and calls findViewByIdCached with the receiver, the view id and the
 * expected class. The !! turns a null result into a NullPointerException.
 */
package kotlinx.android.synthetic.main.item_daily_title

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

public val Activity.iv_item_daily_title_icon: ImageView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131296609, ImageView::class.java)!!
    }

private val u5d0.iv_item_daily_title_icon: ImageView
    get() = findViewByIdCached(this, 2131296609, ImageView::class.java)!!

public val Activity.tv_item_daily_title: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297052, TextView::class.java)!!
    }

private val u5d0.tv_item_daily_title: TextView
    get() = findViewByIdCached(this, 2131297052, TextView::class.java)!!

/**
 * The Fragment getters reuse the Activity ids, so both resolve the same views for a receiver that
 * is a u5d0.
 */
public val Fragment.iv_item_daily_title_icon: ImageView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131296609, ImageView::class.java)!!
    }

public val Fragment.tv_item_daily_title: TextView
    get() {
        val base = this as u5d0
        return base.findViewByIdCached(base, 2131297052, TextView::class.java)!!
    }
