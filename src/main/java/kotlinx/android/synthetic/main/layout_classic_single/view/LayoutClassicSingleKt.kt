/*
 * Nullable View lookups for the three classic TextViews. Each id matches its Activity and Fragment
 * counterpart, and a miss returns null.
 */
package kotlinx.android.synthetic.main.layout_classic_single.view

import android.view.View
import android.widget.TextView

public val View.tv_classic_ch: TextView?
    get() = findViewById<TextView>(2131297019)


public val View.tv_classic_en: TextView?
    get() = findViewById<TextView>(2131297020)


public val View.tv_classic_ko: TextView?
    get() = findViewById<TextView>(2131297021)
