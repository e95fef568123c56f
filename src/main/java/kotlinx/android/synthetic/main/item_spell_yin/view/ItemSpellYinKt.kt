/*
 * Lets any View look up its tv_spell_yin and tv_spell_yinbiao descendants with findViewById on
 * every access. An absent id makes the non-null cast throw.
 */
package kotlinx.android.synthetic.main.item_spell_yin.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

val View.tv_spell_yin: TextView
    inline get() = findViewById(R.id.tv_spell_yin) as android.widget.TextView

val View.tv_spell_yinbiao: TextView
    inline get() = findViewById(R.id.tv_spell_yinbiao) as android.widget.TextView
