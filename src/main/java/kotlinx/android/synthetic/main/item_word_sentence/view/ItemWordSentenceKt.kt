/*
 * Nullable View.findViewById lookups of the same two ids. Null means neither this view nor any
 * descendant has the id.
 */
package kotlinx.android.synthetic.main.item_word_sentence.view

import android.view.View
import android.widget.TextView

public val View.tv_word_sentence_ko: TextView?
    get() = findViewById<TextView>(2131297139)


public val View.tv_word_sentence_zh: TextView?
    get() = findViewById<TextView>(2131297140)
