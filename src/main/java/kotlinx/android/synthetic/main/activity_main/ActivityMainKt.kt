/*
 * Non-null accessors for the main screen's float container, home container and tab bar, read from
 * an Activity or Fragment receiver. Each public getter casts its receiver to u5d0 and hands off to
 * a private inline getter. That getter asks findViewByIdCached for the view and asserts the result
 * with !!.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.google.android.material.tabs.TabLayout
import com.cytavel.kace.u5d0

// Views are looked up through the owner's view cache
private inline val u5d0.fm_float_conatiner: FrameLayout
    get() = findViewByIdCached(this, R.id.fm_float_conatiner, FrameLayout::class.java)!!

private inline val u5d0.home_container: FrameLayout
    get() = findViewByIdCached(this, R.id.home_container, FrameLayout::class.java)!!

private inline val u5d0.tab_main: TabLayout
    get() = findViewByIdCached(this, R.id.tab_main, TabLayout::class.java)!!

/**
 * Throws ClassCastException when the Activity is not a u5d0, and NullPointerException when the
 * cached lookup returns null.
 */
public val Activity.fm_float_conatiner: FrameLayout
    get() = (this as u5d0).fm_float_conatiner

public val Activity.home_container: FrameLayout
    get() = (this as u5d0).home_container

public val Activity.tab_main: TabLayout
    get() = (this as u5d0).tab_main

/**
 * The Fragment itself is cast to u5d0, so this works only when that Fragment object is a u5d0.
 */
public val Fragment.fm_float_conatiner: FrameLayout
    get() = (this as u5d0).fm_float_conatiner

public val Fragment.home_container: FrameLayout
    get() = (this as u5d0).home_container

public val Fragment.tab_main: TabLayout
    get() = (this as u5d0).tab_main
