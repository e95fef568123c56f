/*
 * Gives any View icon and text accessors, repeating findViewById with the same ids as the Activity
 * and Fragment getters.
 */
package kotlinx.android.synthetic.main.main_tab_item.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

public val View.icon_tab: AppCompatImageView
    get() = findViewById(2131296568)

public val View.tv_tab: TextView
    get() = findViewById(2131297114)
