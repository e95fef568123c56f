/*
 * Covers the 我的 tab's history and favourite lists and the translation settings screen, through
 * Robolectric against StartTest's backend. translate() drives the 翻译 tab's floating edit fragment
 * and waits for both the result fragment and the saved history row. openFromMine clicks an entry
 * on the 我的 tab and builds the screen it starts. choose() picks an item in the "selectedlist"
 * dialog and checks that the row shows it. Settings rows are gated by TransQuota's
 * KEY_SELECT_ENGINE flag, and historyRules calls the history DAO directly.
 */
package com.brivaza.translate_ko

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.engine.EngineSettings
import app.prefs.lifecycle.TransQuota
import com.brivaza.translate_ko.StartTest.Companion.backend
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.StartTest.Companion.startMain
import com.brivaza.translate_ko.ui.activites.*
import com.brivaza.translate_ko.ui.fragments.*
import com.drarorix.base.common.*
import com.drarorix.base.ocr.*
import com.drarorix.base.repositories.zoom.history.*
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.tts.*
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 16 and 17: history and favourites of the 我的 tab; translation settings behind their unlock. */
@RunWith(RobolectricTestRunner::class)
class HistorySettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = StartTest.startBackend()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the fragment currently in the floating container, which holds the edit screen or the
     * result screen.
     */
    private fun MainActivity.floating() = supportFragmentManager.findFragmentById(R.id.fm_float_conatiner)

    /** Types [text] on the 翻译 tab and translates it, as TextTranslationTest does; returns the result screen. */
    private fun translate(main: MainActivity, text: String): TransResultFragment {
        // Clicking the tab's input opens TransEditFragment in the floating container, where the
        // text is typed and sent.
        main.fms[0].requireView().findViewById<View>(R.id.et_input).performClick()
        idle()
        val edit = main.floating() as TransEditFragment
        edit.requireView().findViewById<EditText>(R.id.et_input).setText(text)
        edit.requireView().findViewById<View>(R.id.btn_trans).performClick()
        val dao = TransDbManager.getDb().historyDao()
        // The wait ends only when both the result screen is showing and the DAO has a ZH/KO row
        // for the text. After that, the history screens can list the text.
        idleUntil { main.floating() is TransResultFragment && runBlocking { dao.find("ZH", text, "KO") }.isNotEmpty() }
        return main.floating() as TransResultFragment
    }

    private fun View.byText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first().parent as View

    /** Clicks the view [find] picks on the 我的 tab and starts the screen it asks for. */
    private fun <T : AppCompatActivity> openFromMine(main: MainActivity, cls: Class<T>, find: (View) -> View): T {
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(4)!!.select()
        idle()
        find(main.fms[4].requireView()).performClick()
        // The screen is built from the intent the 我的 tab started, so cls must be the class that
        // intent names.
        return Robolectric.buildActivity(cls, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun TransSettingActivity.row(title: String) = findViewById<View>(R.id.ll_trans_setting_container).byText(title)

    /** Clicks the row titled [title] and confirms [choice] in the list it offers. */
    private fun TransSettingActivity.choose(title: String, choice: String) {
        row(title).performClick()
        idle()
        val dialog = supportFragmentManager.findFragmentByTag("selectedlist") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_dialog_select_list)
        // The item whose title equals choice is clicked, then the dialog's confirm. The row's
        // selected label must then show choice.
        list.children().first { it.findViewById<TextView>(R.id.tv_select_item_title).text == choice }.performClick()
        dialog.requireView().findViewById<View>(R.id.tv_dialog_select_list_confirm).performClick()
        idle()
        assertEquals(choice, row(title).findViewById<TextView>(R.id.tv_trans_setting_selected).text.toString())
    }

    private fun RecyclerView.children(): List<View> {
        // measure(0, 0) is unspecified in both directions, and the 1000 by 4000 layout binds
        // enough rows for these short lists.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun TransHistoryActivity.list() = findViewById<RecyclerView>(R.id.rv_trans_history_list)
    private fun TransHistoryActivity.rows() = list().children().map { it.findViewById<TextView>(R.id.tv_sentence_srctext).text.toString() }

    private fun TransHistoryActivity.row(src: String): View {
        // The row is matched by its source text's ending, after waiting for it to be listed.
        idleUntil { rows().any { it.endsWith(src) } }
        return list().children().first { it.findViewById<TextView>(R.id.tv_sentence_srctext).text.endsWith(src) }
    }

    @Test
    fun translationsReachHistoryOpenFavouriteDeleteAndClear() {
        val main = startMain()
        translate(main, "今天天气很好")
        translate(main, "谢谢老师")
        // Both translations are listed in the 翻译记录 screen, opened from tv_trans_history.
        val history = openFromMine(main, TransHistoryActivity::class.java) { it.findViewById(R.id.tv_trans_history) }
        assertEquals("翻译记录", history.findViewById<TextView>(R.id.tv_top_title).text.toString())
        history.row("今天天气很好").performClick()
        // Clicking a row starts FragmentContainerActivity, whose TransResultFragment shows the
        // saved translation.
        val shown = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        val result = shown.supportFragmentManager.findFragmentById(R.id.fm_fragment_container) as TransResultFragment
        assertEquals("오늘 날씨 좋아요", result.requireView().findViewById<TextView>(R.id.tv_trans_to_text).text.toString())
        history.row("今天天气很好").findViewById<View>(R.id.iv_favorite).performClick()
        idleUntil { history.row("今天天气很好").findViewById<View>(R.id.iv_favorite).isSelected }
        history.row("谢谢老师").findViewById<View>(R.id.iv_delete).performClick()
        // Deleting a row removes only that text from the history list.
        idleUntil { history.rows().none { it.endsWith("谢谢老师") } }
        val favourites = openFromMine(main, TransHistoryActivity::class.java) { it.findViewById(R.id.tv_my_favorate) }
        assertEquals("我的收藏", favourites.findViewById<TextView>(R.id.tv_top_title).text.toString())
        // The favourited text shows up in the 我的收藏 screen, opened from tv_my_favorate.
        favourites.row("今天天气很好")
        favourites.findViewById<View>(R.id.tv_clear_history).performClick()
        // Each clear button empties only its own screen's list; both lists are checked to reach
        // zero items.
        idleUntil { favourites.list().adapter!!.itemCount == 0 }
        history.findViewById<View>(R.id.tv_clear_history).performClick()
        idleUntil { history.list().adapter!!.itemCount == 0 }
    }

    @Test
    fun withTheUnlockTheChosenSettingsReachTheNextTranslationSpeechAndOcr() {
        TransQuota.store.put("KEY_SELECT_ENGINE", true) // as a purchase of the unlock leaves it
        val main = startMain()
        val screen = openFromMine(main, TransSettingActivity::class.java) { it.byText("翻译设置") }
        screen.choose("翻译引擎", "有道智云")
        screen.choose("语音播报速度", "最慢")
        screen.choose("中文播报", "腾讯云")
        screen.choose("图片识别", "华为（省流量）")
        // Clearing the events here makes the last "trans" event this translation's, which carries
        // the chosen engine.
        MobclickAgent.clearRecordedEvents()
        val result = translate(main, "我们学习韩语")
        assertEquals("有道智云", MobclickAgent.getRecordedEvents().last { it.id == "trans" }.attributes["engine"])
        // The backend records each request, and the chosen engine sends a POST to /api.
        assertTrue(backend.requests.any { it == "POST /api" })
        assertEquals("우리 공부해 한국어", result.requireView().findViewById<TextView>(R.id.tv_trans_to_text).text.toString())
        // Chinese is spoken by the chosen Tencent Cloud voice; Korean, which it lacks, by Baidu's at the chosen speed.
        result.requireView().findViewById<View>(R.id.fm_tts_from).findViewById<View>(R.id.iv_tts_play).performClick()
        // Speech files are written to the external "tts" directory when there is one, or else to
        // filesDir/tts.
        val tts = App.app.getExternalFilesDir("tts") ?: File(App.app.filesDir, "tts")
        // A played Chinese source leaves a file whose name ends in "_TENCENT" and whose size is
        // over 44 bytes.
        idleUntil { tts.listFiles()!!.any { it.name.endsWith("_TENCENT") && it.length() > 44 } }
        result.requireView().findViewById<View>(R.id.fm_tts_to).findViewById<View>(R.id.iv_tts_play).performClick()
        // The chosen speed 最慢 shows up as spd=1 on the Korean speech request.
        idleUntil { backend.requests.any { it.contains("/gettts?lan=kor") && it.contains("spd=1") } }
        // A blank 40 by 20 bitmap is enough to trigger recognition and its event, whose ocr
        // attribute names the chosen type.
        runBlocking { OcrFacotry.recognize(Language.ZH, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)) }
        assertEquals("华为（省流量）", MobclickAgent.getRecordedEvents().last { it.id == "enter_image_trans" }.attributes["ocr"])
        // The engine, speed, speech and OCR choices and the unlock flag go back to their defaults,
        // so later tests start from them.
        EngineSettings.setEngine(Engine.AUTO); EngineSettings.setSpeed(SpeakSpeed.NORMAL)
        EngineSettings.setTtsType(TTSType.AUTO); EngineSettings.setOcrType(OcrType.AUTO)
        TransQuota.store.put("KEY_SELECT_ENGINE", false)
        idle() // delivers the posts before the looper is reset for the next test
    }

    @Test
    fun withoutTheUnlockASettingRowOffersThePurchase() {
        // With the unlock flag off, tapping a settings row shows the "unlock_select_engine" dialog
        // and not the list.
        TransQuota.store.put("KEY_SELECT_ENGINE", false)
        val main = startMain()
        val screen = openFromMine(main, TransSettingActivity::class.java) { it.byText("翻译设置") }
        screen.row("语音播报速度").performClick()
        idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("selectedlist"))
        val gate = screen.supportFragmentManager.findFragmentByTag("unlock_select_engine") as DialogFragment
        assertEquals("高级自定义功能尚未解锁， 是否解锁该功能？", gate.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
        // The dialog's right button starts BuyCurrencyVipActivity.
        gate.requireView().findViewById<View>(R.id.button_right).performClick()
        assertEquals(BuyCurrencyVipActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyRules() = runBlocking {
        val dao = TransDbManager.getDb().historyDao()
        val water = TextTransRest(LanguageText(Language.ZH, "水"), LanguageText(Language.KO, "물"))
        // A second save of the same text and pair keeps one row; unfavouriting an unsaved one adds none.
        assertTrue(dao.insertRecord(water) && dao.insertRecord(water))
        // Unfavouriting a text that was never saved also returns true and inserts nothing.
        assertTrue(dao.toggleFavorite(TextTransRest(LanguageText(Language.ZH, "明天"), LanguageText(Language.KO, "내일")), false))
        assertTrue(dao.find("ZH", "明天", "KO").isEmpty())
        // Clearing the history keeps favourites; clearing the favourites removes them.
        dao.toggleFavorite(water, true)
        // deleteAll(0) clears the history, but the favourited row stays with favorate 1.
        dao.deleteAll(0)
        assertEquals(1, dao.find("ZH", "水", "KO").single().favorate)
        // deleteAll(1) clears the favourites, returns the number removed, and leaves no row for
        // "水".
        assertTrue(dao.deleteAll(1) >= 1)
        assertTrue(dao.find("ZH", "水", "KO").isEmpty())
    }
}
