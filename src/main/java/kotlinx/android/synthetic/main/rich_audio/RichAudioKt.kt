/*
 * Exposes four views as properties on Activity and Fragment: a play ImageView, two ProgressBars
 * and a title TextView. Each getter casts the receiver to u5d0, calls findViewByIdCached with the
 * view's fixed id and class, and asserts the result with !!. Because of that assertion, a missing
 * view throws NullPointerException instead of returning null. The Activity and Fragment getters
 * for a name use the same id, so both must change together.
 */
package kotlinx.android.synthetic.main.rich_audio

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

public val Activity.btn_rich_audio_play: ImageView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296385, ImageView::class.java)!!
    }

public val Activity.pb_rich_audio_progress: ProgressBar
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296790, ProgressBar::class.java)!!
    }

/**
 * pb_sound_loading and pb_rich_audio_progress are both ProgressBar with distinct ids, so swapping
 * the ids still compiles but binds the wrong bar.
 */
public val Activity.pb_sound_loading: ProgressBar
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296791, ProgressBar::class.java)!!
    }

public val Activity.tv_rich_audio_title: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131297100, TextView::class.java)!!
    }

public val Fragment.btn_rich_audio_play: ImageView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296385, ImageView::class.java)!!
    }

public val Fragment.pb_rich_audio_progress: ProgressBar
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296790, ProgressBar::class.java)!!
    }

public val Fragment.pb_sound_loading: ProgressBar
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131296791, ProgressBar::class.java)!!
    }

public val Fragment.tv_rich_audio_title: TextView
    get() {
        val cache = this as u5d0
        return cache.findViewByIdCached(cache, 2131297100, TextView::class.java)!!
    }

/**
 * The u5d0 receiver needs no cast, and these getters reuse the ids above.
 */
private val u5d0.btn_rich_audio_play: ImageView
    get() = findViewByIdCached(this, 2131296385, ImageView::class.java)!!

private val u5d0.pb_rich_audio_progress: ProgressBar
    get() = findViewByIdCached(this, 2131296790, ProgressBar::class.java)!!

private val u5d0.pb_sound_loading: ProgressBar
    get() = findViewByIdCached(this, 2131296791, ProgressBar::class.java)!!

private val u5d0.tv_rich_audio_title: TextView
    get() = findViewByIdCached(this, 2131297100, TextView::class.java)!!
