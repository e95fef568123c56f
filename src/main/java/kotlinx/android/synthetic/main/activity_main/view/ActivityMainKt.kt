/*
 * Nullable View-receiver versions of the main screen accessors: each read searches the receiver's
 * subtree with findViewById, uncached, and returns null when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_main.view

import android.view.View
import android.widget.FrameLayout
import com.brivaza.translate_ko.R
import com.google.android.material.tabs.TabLayout

public val View.fm_float_conatiner: FrameLayout?
    get() = findViewById(R.id.fm_float_conatiner) as FrameLayout?

public val View.home_container: FrameLayout?
    get() = findViewById(R.id.home_container) as FrameLayout?

public val View.tab_main: TabLayout?
    get() = findViewById(R.id.tab_main) as TabLayout?
