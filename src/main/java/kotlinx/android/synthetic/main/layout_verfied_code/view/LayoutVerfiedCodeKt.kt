/*
 * Gives any View three typed child accessors, each calling findViewById again on every read with
 * the same ids the Activity and Fragment getters use.
 */
package kotlinx.android.synthetic.main.layout_verfied_code.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

public val View.btn_get_verify_code: TextView
    get() = findViewById(2131296374)

public val View.fm_verify_code_container: FrameLayout
    get() = findViewById(2131296539)

public val View.pb_verify_code: ProgressBar
    get() = findViewById(2131296793)
