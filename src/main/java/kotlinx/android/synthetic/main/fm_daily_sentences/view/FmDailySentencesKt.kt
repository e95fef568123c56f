/*
 * Exposes the rv_sentence RecyclerView under any View, found with findViewById on each read.
 */
package kotlinx.android.synthetic.main.fm_daily_sentences.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R

public val View.rv_sentence: RecyclerView
  get() = findViewById<RecyclerView>(R.id.rv_sentence)
