/*
 * Exposes the two spelling TextViews on Activity and Fragment receivers. Each public getter casts
 * its receiver to u5d0 and delegates to a private u5d0 getter, which calls findViewByIdCached with
 * the id and TextView class.
 */
package kotlinx.android.synthetic.main.item_spell_yin

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.u5d0

private val u5d0.`tv_spell_yin`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_spell_yin, TextView::class.java) as android.widget.TextView

private val u5d0.`tv_spell_yinbiao`: TextView
    inline get() = findViewByIdCached(this, R.id.tv_spell_yinbiao, TextView::class.java) as android.widget.TextView

/**
 * This throws ClassCastException when the Activity is not a u5d0, so only activities of that type
 * can use these properties.
 */
val Activity.`tv_spell_yin`: TextView
    get() = (this as u5d0).`tv_spell_yin`

val Activity.`tv_spell_yinbiao`: TextView
    get() = (this as u5d0).`tv_spell_yinbiao`

/**
 * The Fragment getters follow the same rule: the fragment object itself must be a u5d0.
 */
val Fragment.`tv_spell_yin`: TextView
    get() = (this as u5d0).`tv_spell_yin`

val Fragment.`tv_spell_yinbiao`: TextView
    get() = (this as u5d0).`tv_spell_yinbiao`
