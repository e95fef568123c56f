/*
 * Gives the item_word_sentence layout's two sentence TextViews as non-null properties on u5d0,
 * Activity and Fragment. Every getter passes its host and a fixed view id to findViewByIdCached,
 * then asserts the result with !!.
 */
package kotlinx.android.synthetic.main.item_word_sentence

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.u5d0

private val u5d0.tv_word_sentence_ko: TextView
    get() = findViewByIdCached(this, 2131297139, TextView::class.java)!!


private val u5d0.tv_word_sentence_zh: TextView
    get() = findViewByIdCached(this, 2131297140, TextView::class.java)!!


public val Activity.tv_word_sentence_ko: TextView
    get() {
        // The cast throws ClassCastException unless this Activity is a u5d0. Then !! throws
        // NullPointerException when the lookup finds no view.
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297139, TextView::class.java)!!
    }


public val Activity.tv_word_sentence_zh: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297140, TextView::class.java)!!
    }


public val Fragment.tv_word_sentence_ko: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297139, TextView::class.java)!!
    }


public val Fragment.tv_word_sentence_zh: TextView
    get() {
        val host = this as u5d0
        return host.findViewByIdCached(host, 2131297140, TextView::class.java)!!
    }
