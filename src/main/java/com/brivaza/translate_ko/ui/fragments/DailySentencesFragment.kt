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
import com.drarorix.base.trans.base.TextTransRest
import common.app.translate.ui.adapter.DailySentenceAdapter
import common.app.translate.ui.adapter.OnItemClickListener
import common.app.translate.ui.adapter.SentenceItem
import ui.base.BaseFragment
import f.a0.t
import kotlinx.coroutines.launch

class DailySentencesFragment : BaseFragment(R.layout.fm_daily_sentences) {

    override fun setupViews() {
        // Only a missing arguments bundle stops setup. A bundle without SUB_ID yields 0 from
        // getInt, and the list for 0 is loaded.
        val subId = arguments?.getInt("SUB_ID") ?: return

        val adapter = DailySentenceAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_sentence).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv_sentence).layoutManager =
            LinearLayoutManager(context)

        lifecycleScope.launch {

            // Only the first 1000 sentences (offset 0) are loaded.
            val sentences = DailyRepo.source().dailyDao().fetchSentences(subId, 0, 1000)
            // A sentence counts as favorite when exactly one matching history entry exists
            val sentenceItems = sentences.map { sentence ->
                val favorite = TransDbManager.instance.db.historyDao().countMatches(
                    src = sentence.source,
                    srcLang = Language.ZH.name,
                    dstLang = Language.KO.name
                ) == 1
                // One count query runs per sentence, one after another. That is up to 1000 queries
                // before the list appears.
                SentenceItem(sentence, favorite)
            }

            adapter.items = sentenceItems
            adapter.notifyDataSetChanged()
        }

        adapter.onItemClick = object : OnItemClickListener {
            override fun onItemClick(position: Int, item: Any) {
                val sentenceItem = item as SentenceItem
                val hostActivity = activity
                if (hostActivity != null) {
                    val sentence = sentenceItem.sentence
                    FragmentContainerActivity.open(
                        hostActivity, TransResultFragment.newInstance(
                            TextTransRest(
                                src = LanguageText(
                                    language = Language.ZH,
                                    text = sentence.source
                                ),
                                dst = LanguageText(
                                    language = Language.KO,
                                    text = sentence.target
                                )
                            )
                        ), null
                    )
                }
            }
        }

        adapter.onFavoriteClick = object : OnItemClickListener {
            override fun onItemClick(position: Int, item: Any) {
                val sentenceItem = item as SentenceItem

                lifecycleScope.launch {

                    val sentence = sentenceItem.sentence
                    val rest = TextTransRest(
                        src = LanguageText(
                            language = Language.ZH,
                            text = sentence.source
                        ),
                        dst = LanguageText(
                            language = Language.KO,
                            text = sentence.target
                        )
                    )
                    // The negated flag is passed, which is the state the tap asks for.
                    val result = t.b1(
                        TransDbManager.instance.db.historyDao(),
                        rest, !sentenceItem.favorite
                    )

                    // The local flag flips only when the call reports success, so a failed call
                    // leaves the star unchanged.
                    if (result) {
                        sentenceItem.favorite = !sentenceItem.favorite
                        // Every row is rebound, not just the tapped position.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
