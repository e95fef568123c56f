/*
 * Nullable View.findViewById accessors for the four layout_change_language views, using the same
 * ids as the Activity and Fragment versions. A miss returns null instead of throwing.
 */
package kotlinx.android.synthetic.main.layout_change_language.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline

public val View.guidel_line_middle: Guideline?
    get() = findViewById<Guideline>(2131296554)


public val View.iv_change_language: AppCompatImageView?
    get() = findViewById<AppCompatImageView>(2131296596)


public val View.tv_src_language: TextView?
    get() = findViewById<TextView>(2131297113)


public val View.tv_target_language: TextView?
    get() = findViewById<TextView>(2131297115)
