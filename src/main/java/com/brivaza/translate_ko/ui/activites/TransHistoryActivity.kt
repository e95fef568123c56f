/*
 * Shows translation history or favorites in a list and opens a result screen for whichever entry
 * is tapped. initView reads a favorites flag once and uses it in three places: the title, which
 * DAO query feeds the list, and the argument clearHistory passes. Query results reach the list
 * through a LiveData observed for the activity's lifecycle; HistoryObserver copies each emission
 * into HistoryAdapter. A tap rebuilds a voice, image or text result object from the stored row and
 * hands it to FragmentContainerActivity inside a TransResultFragment.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.history.TransHistory
import app.util.isStringNotEmpty
import app.config.base.ui.adapter.ItemClickListener
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.adapters.HistoryAdapter
import com.brivaza.translate_ko.ui.fragments.TransResultFragment
import com.drarorix.base.common.ImageLanguageText
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.VoiceLanguageText
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.TransType
import com.drarorix.base.trans.base.VoiceTransRest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class TransHistoryActivity : KorActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_trans_history
    }

    override fun initView() {
        // The favorites flag is a Boolean the App holds under this activity's class, and it is
        // false when nothing is stored there.
        val favorite =
            App.getApp()
                .removeScope<Boolean>(TransHistoryActivity::class.java) ?: false

        if (favorite) {
            findViewById<TextView>(R.id.tv_top_title).text = "我的收藏"
        } else {
            findViewById<TextView>(R.id.tv_top_title).text = "翻译记录"
        }

        val historyAdapter = HistoryAdapter()
        // The result kind comes from the row's file and type: a voice row whose file is still on
        // disk opens as voice, any other row with an existing file opens as an image, and
        // everything else opens as text.
        historyAdapter.listener = object : ItemClickListener<TransHistory> {
            override fun onItemClick(position: Int, obj: TransHistory) {
                val langText = LanguageText(
                    Language.findByNameOrDefault(obj.srcLanguage),
                    obj.srcText
                )
                // A row with no stored target text still opens, with placeholder text in place of
                // the translation.
                val targetText = LanguageText(
                    Language.findByNameOrDefault(obj.targetLanguage),
                    obj.targetText ?: "数据丢失"
                )
                // Declared without a value; each of the three branches assigns it exactly once
                // before opening the result screen.
                val transRest: TextTransRest

                // A history entry with an existing local file is shown as voice or image result
                if (isStringNotEmpty(obj.imgFile) && File(obj.imgFile).exists()) {
                    // For example, transType equal to TransType.Voice.value with an existing file
                    // gives a VoiceTransRest. The same row after its file is deleted falls through
                    // to the text branch.
                    if (obj.transType == TransType.Voice.value) {
                        val voiceLangText = VoiceLanguageText(
                            obj.imgFile!!,
                            langText
                        )

                        transRest = VoiceTransRest(
                            voiceLangText,
                            targetText
                        )

                        FragmentContainerActivity.open(
                            this@TransHistoryActivity,
                            TransResultFragment.newInstance(transRest),
                            null
                        )
                        // Returning here keeps the voice row from also being opened by the image
                        // and text code below.
                        return;
                    }

                    val imageLangText = ImageLanguageText(
                        obj.imgFile!!,
                        langText
                    )

                    transRest = ImgTransRest(
                        imageLangText,
                        targetText
                    )

                    FragmentContainerActivity.open(
                        this@TransHistoryActivity,
                        TransResultFragment.newInstance(transRest),
                        null
                    )
                    return;
                }

                // Reached when imgFile is empty or its file no longer exists, so only the source
                // and target text are shown.
                transRest = TextTransRest(
                    langText,
                    targetText
                )

                FragmentContainerActivity.open(
                    this@TransHistoryActivity,
                    TransResultFragment.newInstance(transRest),
                    null
                )
            }
        }
        findViewById<RecyclerView>(R.id.rv_trans_history_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_trans_history_list).addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        findViewById<RecyclerView>(R.id.rv_trans_history_list).adapter = historyAdapter

        // Favorites use observePage and plain history uses observeByType, both with the arguments
        // 0 and 1000.
        val liveData = if (favorite) {
            TransDbManager.getDb().historyDao().observePage(0, 1000)
        } else {
            TransDbManager.getDb().historyDao().observeByType(0, 1000)
        }

        // The observer is tied to this activity, so updates stop when it is destroyed and no
        // longer touch the list.
        liveData.observe(this, HistoryObserver(historyAdapter, this))

        findViewById<TextView>(R.id.tv_clear_history).setOnClickListener {
            clearHistory(favorite, it);
        }

    }

    private fun clearHistory(favorite: Boolean, v: View) {
        // Runs in GlobalScope, off the main thread and not tied to this activity. The DAO call
        // receives 1 for favorites and 0 otherwise.
        GlobalScope.launch {
            if (favorite) {
                TransDbManager.getDb().historyDao().countByType(1)
            } else {
                TransDbManager.getDb().historyDao().countByType(0)
            }
        }
    }

    /**
     * A nested (not inner) class, so the activity it updates must be passed in explicitly.
     */
    class HistoryObserver(
        private val historyAdapter: HistoryAdapter,
        private val activity: TransHistoryActivity
    ) : Observer<List<TransHistory>> {
        /**
         * Each emission replaces the whole item list with a copy and redraws every row. The clear
         * button becomes visible on every emission, including an empty list.
         */
        override fun onChanged(t: List<TransHistory>) {
            historyAdapter.items = t.toList()
            historyAdapter.notifyDataSetChanged()
            activity.findViewById<TextView>(R.id.tv_clear_history).visibility = View.VISIBLE
        }
    }
}
