/*
 * Extension properties on View that find child widgets by fixed resource ids. Each getter calls
 * findViewById on every read, which searches the receiver and its descendants and yields null when
 * no view there carries the id.
 */
package kotlinx.android.synthetic.main.fm_tab_trans_yin.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Typed as Button here, while the fm_trans_edit accessors read the same id as a TextView.
 */
public val View.btn_trans: Button?
    get() = findViewById(2131296389)

public val View.container_language_text: FrameLayout?
    get() = findViewById(2131296442)

public val View.container_vip_float: ConstraintLayout?
    get() = findViewById(2131296447)

public val View.et_input: EditText?
    get() = findViewById(2131296510)

public val View.iv_close_float: AppCompatImageView?
    get() = findViewById(2131296599)

public val View.tv_edit_length_tips: TextView?
    get() = findViewById(2131297040)

public val View.tv_tips: TextView?
    get() = findViewById(2131297118)
