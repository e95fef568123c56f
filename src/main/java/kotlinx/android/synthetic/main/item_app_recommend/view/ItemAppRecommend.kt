/*
 * Finds the recommendation item's icon and name on any View by the same ids, searching that View's
 * subtree on each access.
 */
package kotlinx.android.synthetic.main.item_app_recommend.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

public val View.iv_recommend_app_icon: AppCompatImageView
    get() = findViewById(2131296615)

public val View.tv_recommend_app_name: TextView
    get() = findViewById(2131297096)
