/*
 * Maps four layout ids to typed views on any View receiver. Each getter calls findViewById afresh
 * on every read, which searches the receiver and its descendants, so the receiver must contain
 * those views.
 */
package kotlinx.android.synthetic.main.rich_audio.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.btn_rich_audio_play: ImageView
    get() = findViewById(R.id.btn_rich_audio_play)

public val View.pb_rich_audio_progress: ProgressBar
    get() = findViewById(R.id.pb_rich_audio_progress)

public val View.pb_sound_loading: ProgressBar
    get() = findViewById(R.id.pb_sound_loading)

public val View.tv_rich_audio_title: TextView
    get() = findViewById(R.id.tv_rich_audio_title)
