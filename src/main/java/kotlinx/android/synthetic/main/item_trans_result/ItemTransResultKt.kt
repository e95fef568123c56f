/*
 * Exposes thirteen widgets of a translation result layout on Activity and Fragment receivers. Each
 * public property casts its receiver to u5d0 and reads the matching private u5d0 property. That
 * property passes the layout id and expected widget class to findViewByIdCached, then casts the
 * result to that class. The Activity and Fragment sets mirror each other one for one, so adding a
 * widget means adding a private getter and both public ones. Results are cast to non-null types,
 * so an id that is not found raises an exception rather than yielding null.
 */
package kotlinx.android.synthetic.main.item_trans_result

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

/**
 * This is typed as plain View and passes View::class.java, so callers get no widget-specific API
 * without casting further themselves.
 */
private val u5d0.`fm_tts_from`: View
    inline get() = findViewByIdCached(this, R.id.fm_tts_from, View::class.java) as android.view.View

private val u5d0.`fm_tts_to`: View
    inline get() = findViewByIdCached(this, R.id.fm_tts_to, View::class.java) as android.view.View

private val u5d0.`iv_favorite`: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_favorite, ImageView::class.java) as android.widget.ImageView

private val u5d0.`iv_trans_from_copy`: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_trans_from_copy, ImageView::class.java) as android.widget.ImageView

private val u5d0.`iv_trans_to_copy`: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_trans_to_copy, ImageView::class.java) as android.widget.ImageView

private val u5d0.`iv_trans_to_scale`: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_trans_to_scale, ImageView::class.java) as android.widget.ImageView

/**
 * Unlike the other images, this is typed as AppCompatImageView, so a plain ImageView under this id
 * fails the cast.
 */
private val u5d0.`iv_voice_type`: AppCompatImageView
    inline get() = findViewByIdCached(this, R.id.iv_voice_type, AppCompatImageView::class.java) as androidx.appcompat.widget.AppCompatImageView

/**
 * Both layout_ getters require a ConstraintLayout under their ids; any other ViewGroup there fails
 * the cast.
 */
private val u5d0.`layout_trans_from`: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.layout_trans_from, ConstraintLayout::class.java) as androidx.constraintlayout.widget.ConstraintLayout

private val u5d0.`layout_trans_target`: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.layout_trans_target, ConstraintLayout::class.java) as androidx.constraintlayout.widget.ConstraintLayout

private val u5d0.`tv_trans_from_text`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_trans_from_text, TextView::class.java) as android.widget.TextView

private val u5d0.`tv_trans_from_type`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_trans_from_type, TextView::class.java) as android.widget.TextView

private val u5d0.`tv_trans_to_text`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_trans_to_text, TextView::class.java) as android.widget.TextView

private val u5d0.`tv_trans_to_type`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_trans_to_type, TextView::class.java) as android.widget.TextView

/**
 * Casting the Activity to u5d0 throws ClassCastException for activities of any other type, before
 * any view lookup takes place.
 */
val Activity.`fm_tts_from`: View
    get() = (this as u5d0).`fm_tts_from`

val Activity.`fm_tts_to`: View
    get() = (this as u5d0).`fm_tts_to`

val Activity.`iv_favorite`: ImageView
    get() = (this as u5d0).`iv_favorite`

val Activity.`iv_trans_from_copy`: ImageView
    get() = (this as u5d0).`iv_trans_from_copy`

val Activity.`iv_trans_to_copy`: ImageView
    get() = (this as u5d0).`iv_trans_to_copy`

val Activity.`iv_trans_to_scale`: ImageView
    get() = (this as u5d0).`iv_trans_to_scale`

/**
 * This returns AppCompatImageView directly, so callers can use its AppCompat-specific methods
 * without another cast.
 */
val Activity.`iv_voice_type`: AppCompatImageView
    get() = (this as u5d0).`iv_voice_type`

val Activity.`layout_trans_from`: ConstraintLayout
    get() = (this as u5d0).`layout_trans_from`

val Activity.`layout_trans_target`: ConstraintLayout
    get() = (this as u5d0).`layout_trans_target`

val Activity.`tv_trans_from_text`: TextView
    get() = (this as u5d0).`tv_trans_from_text`

val Activity.`tv_trans_from_type`: TextView
    get() = (this as u5d0).`tv_trans_from_type`

val Activity.`tv_trans_to_text`: TextView
    get() = (this as u5d0).`tv_trans_to_text`

val Activity.`tv_trans_to_type`: TextView
    get() = (this as u5d0).`tv_trans_to_type`

/**
 * This has the same contract for Fragment: the fragment object must itself be a u5d0, so a
 * Fragment of another class throws ClassCastException on first access.
 */
val Fragment.`fm_tts_from`: View
    get() = (this as u5d0).`fm_tts_from`

val Fragment.`fm_tts_to`: View
    get() = (this as u5d0).`fm_tts_to`

val Fragment.`iv_favorite`: ImageView
    get() = (this as u5d0).`iv_favorite`

val Fragment.`iv_trans_from_copy`: ImageView
    get() = (this as u5d0).`iv_trans_from_copy`

val Fragment.`iv_trans_to_copy`: ImageView
    get() = (this as u5d0).`iv_trans_to_copy`

val Fragment.`iv_trans_to_scale`: ImageView
    get() = (this as u5d0).`iv_trans_to_scale`

val Fragment.`iv_voice_type`: AppCompatImageView
    get() = (this as u5d0).`iv_voice_type`

val Fragment.`layout_trans_from`: ConstraintLayout
    get() = (this as u5d0).`layout_trans_from`

val Fragment.`layout_trans_target`: ConstraintLayout
    get() = (this as u5d0).`layout_trans_target`

val Fragment.`tv_trans_from_text`: TextView
    get() = (this as u5d0).`tv_trans_from_text`

val Fragment.`tv_trans_from_type`: TextView
    get() = (this as u5d0).`tv_trans_from_type`

val Fragment.`tv_trans_to_text`: TextView
    get() = (this as u5d0).`tv_trans_to_text`

/**
 * This is the last of the mirrored Fragment getters. It must stay in step with the Activity
 * tv_trans_to_type getter and the private u5d0 one whose type and id it shares.
 */
val Fragment.`tv_trans_to_type`: TextView
    get() = (this as u5d0).`tv_trans_to_type`
