/*
 * Shows the sentences of one daily sub-item, marks each as favorite or not from translation
 * history, and lets the user open a sentence or toggle its favorite state. Each sentence is
 * treated as a Chinese source with a Korean target. Loading and toggling both run on the lifecycle
 * scope. Each adapter item carries a mutable favorite flag, which a toggle flips only after the
 * history store reports success, followed by a full list refresh.
 */
package com.brivaza.translate_ko.ui.fragments

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.FragmentContainerActivity
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.repositories.daily.DailyRepo
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.toggleFavorite
import com.drarorix.base.trans.base.TextTransRest
import ui.adapter.DailySentenceAdapter
import ui.adapter.GenericItemListener
import ui.adapter.DailySentenceItem as SentenceItem
import ui.base.BaseFragment
import kotlinx.coroutines.launch

class DailySentencesFragment : BaseFragment(R.layout.fm_daily_sentences) {

    override fun setupViews() {
        // With no arguments at all, setup stops here and the list gets no adapter. If arguments
        // exist but lack SUB_ID, Bundle.getInt returns 0 and the query runs with id 0.
        val subId = arguments?.getInt("SUB_ID") ?: return

        val adapter = DailySentenceAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_sentence).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv_sentence).layoutManager =
            LinearLayoutManager(context)

        lifecycleScope.launch {

            // The query is made with the fixed arguments 0 and 1000.
            val sentences = DailyRepo.database().dailyDataSource().getSentences(subId, 0, 1000)
            // A sentence counts as favorite when exactly one matching history entry exists
            val sentenceItems = sentences.map { sentence ->
                val favorite = TransDbManager.getDb().historyDao().countMatches(
                    srcText = sentence.src,
                    srcLanguage = Language.ZH.name,
                    targetLanguage = Language.KO.name
                ) == 1
                // Each sentence is wrapped with its computed flag so the adapter can draw the
                // favorite state.
                SentenceItem(sentence, favorite)
            }

            adapter.sentences = sentenceItems
            adapter.notifyDataSetChanged()
        }

        adapter.onSentenceClick = object : GenericItemListener<SentenceItem> {
            override fun onItemEvent(position: Int, item: SentenceItem) {
                val sentenceItem = item as SentenceItem
                val hostActivity = activity
                if (hostActivity != null) {
                    val sentence = sentenceItem.sentence
                    // Opens a result screen inside a container activity and hands it the stored
                    // Chinese and Korean pair as an already filled translation; the last argument
                    // is passed as null.
                    FragmentContainerActivity.open(
                        hostActivity, TransResultFragment.newInstance(
                            TextTransRest(
                                src = LanguageText(
                                    language = Language.ZH,
                                    text = sentence.src
                                ),
                                target = LanguageText(
                                    language = Language.KO,
                                    text = sentence.target
                                )
                            )
                        ), null
                    )
                }
            }
        }

        adapter.onFavoriteClick = object : GenericItemListener<SentenceItem> {
            override fun onItemEvent(position: Int, item: SentenceItem) {
                val sentenceItem = item as SentenceItem

                lifecycleScope.launch {

                    val sentence = sentenceItem.sentence
                    // The pair is built exactly as in the click handler, so the history lookup
                    // matches the same source text and languages used when the list was loaded.
                    val rest = TextTransRest(
                        src = LanguageText(
                            language = Language.ZH,
                            text = sentence.src
                        ),
                        target = LanguageText(
                            language = Language.KO,
                            text = sentence.target
                        )
                    )
                    // Asks for the opposite of the current state; for example, an item with
                    // favorite false requests true.
                    val result = TransDbManager.getDb().historyDao().toggleFavorite(
                        rest, !sentenceItem.favorite
                    )

                    // The flag changes only on a true result, so a failed toggle leaves the item
                    // showing its old state.
                    if (result) {
                        sentenceItem.favorite = !sentenceItem.favorite
                        // The whole list is redrawn even though only one item changed.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
