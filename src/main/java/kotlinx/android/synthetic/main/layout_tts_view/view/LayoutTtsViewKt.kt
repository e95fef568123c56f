/*
 * Gives any View an ImageView and a ProgressBar accessor, each calling findViewById with a fixed
 * id on every read.
 */
package kotlinx.android.synthetic.main.layout_tts_view.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

public val View.iv_tts_play: ImageView
    get() = findViewById(2131296629)

public val View.pb_tts: ProgressBar
    get() = findViewById(2131296792)
