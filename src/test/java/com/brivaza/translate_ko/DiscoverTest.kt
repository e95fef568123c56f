/*
 * Drives the 发现 tab (index 3) and the 翻译 tab's quotes through Robolectric, building MainActivity
 * directly without the splash. Content comes from StartTest's backend and the app's prefs. next()
 * waits for the activity a given screen started and builds it from that intent's component class,
 * so screens are chained in the order they open. rows() lays a RecyclerView out at 1080 by 1080 so
 * that its child views exist before they are read. Tests that point app.host at a port with
 * nothing listening restore it in finally.
 */
package com.brivaza.translate_ko

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.RewardAdLoader
import app.ads.RewardResult
import app.config.ViewIds
import app.engine.AppPrefs
import app.util.toJson
import backend.exchangeRates
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.fragments.DailySentencesFragment
import com.brivaza.translate_ko.ui.fragments.TransResultFragment
import com.brivaza.translate_ko.vms.HuiLv
import com.drarorix.base.common.Language
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 8–11: the 发现 tab's daily sentences, reading, map and exchange rate; the classic quotes of 翻译. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartTest.startBackend()
    }

    /**
     * findTab sets this, or a test sets it directly; next() and the start checks read it.
     */
    private lateinit var main: MainActivity

    /** MainActivity on its 发现 tab; returns the tab's fragment. */
    private fun findTab(): Fragment {
        // The tab is selected and then idled, so fms[3] has its view before a test clicks inside
        // it.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(3)!!.select()
        idle()
        return main.fms[3]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Builds the activity [from] started last. */
    private fun <T : Activity> next(from: Activity): T {
        var intent: android.content.Intent? = null
        // The loop keeps the first intent it finds and stops. The activity is built from the
        // intent's component class name, so the caller's T must match it.
        idleUntil { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun click(root: View, id: Int) { root.findViewById<View>(id).performClick(); idle() }

    private fun rows(rv: RecyclerView): List<View> {
        // A RecyclerView attached to no window lays out no children. Measuring and laying it out
        // at 1080 by 1080 binds the rows that fit.
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec); rv.layout(0, 0, 1080, 1080)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun dailySentenceOpensItsPairAndFavouritesIt() {
        click(findTab().requireView(), ViewIds.tv_open_daily_sentence)
        val titlesScreen = next<Activity>(main)
        val titles = titlesScreen.findViewById<RecyclerView>(R.id.rv_daily_titles)
        // The titles load asynchronously; the served list has three, and the first is "日常用语".
        idleUntil { titles.adapter!!.itemCount == 3 }
        assertEquals("日常用语", rows(titles)[0].findViewById<TextView>(R.id.tv_item_daily_title).text.toString())
        rows(titles)[0].performClick()

        val list = next<Activity>(titlesScreen)
        assertEquals("日常用语", list.findViewById<TextView>(ViewIds.tv_top_title).text.toString())
        var sentences: RecyclerView? = null
        // The sentence list lives in a DailySentencesFragment whose view may appear later. The
        // wait polls for its RecyclerView until three items are bound.
        idleUntil {
            sentences = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<DailySentencesFragment>().firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_sentence) }
            (sentences?.adapter?.itemCount ?: 0) == 3
        }
        val first = rows(sentences!!)[0]
        assertEquals("안녕하세요.", first.findViewById<TextView>(R.id.tv_sentence_targettext).text.toString())

        first.performClick()
        val result = next<Activity>(list)
        // The result screen holds a single TransResultFragment showing the source "你好。" and the
        // target "안녕하세요.".
        val shown = (result as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single() as TransResultFragment
        assertEquals("你好。", shown.requireView().findViewById<TextView>(R.id.tv_trans_from_text).text.toString())
        assertEquals("안녕하세요.", shown.requireView().findViewById<TextView>(R.id.tv_trans_to_text).text.toString())

        rows(sentences!!)[0].findViewById<ImageView>(R.id.iv_sentence_favorate).performClick()
        // The icon is checked through fresh rows, because the row is rebound after the favourite
        // is saved.
        idleUntil { rows(sentences!!)[0].findViewById<ImageView>(R.id.iv_sentence_favorate).isSelected }
        // The history DAO holds exactly one row for this ZH/KO pair after the favourite click.
        val count = runBlocking { TransDbManager.getDb().historyDao().countMatches(Language.ZH.name, "你好。", Language.KO.name) }
        assertEquals(1, count)  // favorate of the saved row
    }

    @Test
    fun translateTabShowsFourClassicQuotes() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val quotes = main.fms[0].requireView().findViewById<android.view.ViewGroup>(ViewIds.ll_classic_container)
        idleUntil { quotes.childCount == 4 }
        assertTrue(quotes.getChildAt(0).findViewById<TextView>(ViewIds.tv_classic_ko).text.isNotEmpty())
    }

    @Test
    fun readingIsGatedUntilUnlockedThenOpensTheArticle() {
        val find = findTab()
        click(find.requireView(), ViewIds.iv_find_gushi)
        // Until unlocked, the reading link shows the unlock or buy-VIP dialog and starts no
        // activity.
        assertNotNull(find.childFragmentManager.findFragmentByTag("unlock_shuangyu") ?: find.childFragmentManager.findFragmentByTag("buy_vip"))
        assertNull(shadowOf(main).nextStartedActivity)

        // the reward ad's result, as its listener posts it
        ViewModelProvider(find)[RewardAdLoader::class.java].rewardLiveData.value = RewardResult("KEY_SHUANG_YU", false)
        idle()
        click(find.requireView(), ViewIds.iv_find_gushi)
        val readList = next<Activity>(main)
        val names = readList.findViewById<RecyclerView>(R.id.rv_read_list)
        // The served list has one reading, "Li_Bai_Shi", and its article has seven cells, the
        // first of which is the title line.
        idleUntil { rows(names).size == 1 }
        assertEquals("Li_Bai_Shi", names.getChildAt(0).findViewById<TextView>(R.id.tv_read_name).text.toString())
        names.getChildAt(0).performClick()

        val read = next<Activity>(readList)
        val cells = read.findViewById<RecyclerView>(R.id.rv_read)
        idleUntil { cells.adapter?.itemCount == 7 }
        val texts = rows(cells).mapNotNull { it.findViewById<TextView?>(R.id.tv_rich_text)?.text?.toString() }
        assertEquals("静夜思 · 李白", texts.first())
    }

    @Test
    fun mapShowsTheBundledImageAndSavesIt() {
        click(findTab().requireView(), ViewIds.tv_find_map)
        val map = next<Activity>(main)
        click(map.window.decorView, R.id.btn_save)
        // Saving the bundled map image reports success through a toast.
        assertEquals("保存成功，请前往相册查看", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateConvertsBothWaysWithTheServedRate() {
        // The backend serves a rate of 0.0052 for KRW.
        exchangeRates["KRW"] = 0.0052
        click(findTab().requireView(), ViewIds.tv_find_waihui)
        val calc = next<Activity>(main)
        val message = calc.findViewById<TextView>(R.id.tv_krw_message)
        idleUntil { message.text.contains("0.0052") }
        click(calc.window.decorView, R.id.tv_number_1)
        click(calc.window.decorView, R.id.tv_number_0)
        // Typing 1 then 0 enters 10 on the CNY side. 10 ÷ 0.0052 = 1923.0769 KRW, shown to four
        // decimals.
        assertEquals("1923.0769", calc.findViewById<TextView>(R.id.tv_huilv_krw_value).text.toString())
        click(calc.window.decorView, R.id.tv_huilv_krw_value)
        // Tapping the KRW value makes it the input, starting at 1, so the CNY side shows 1 ×
        // 0.0052 = 0.0052.
        assertEquals("0.0052", calc.findViewById<TextView>(R.id.tv_huilv_cny_value).text.toString())
        // The served rate is cached in prefs under "krw_huilv", which the fallback test uses.
        assertTrue(AppPrefs.prefs.prefs.getString("krw_huilv", "")!!.contains("0.0052"))
        // DEL takes off one digit, and an amount under 0.1 can be typed
        click(calc.window.decorView, R.id.tv_number_2)
        click(calc.window.decorView, R.id.tv_number_backspace)
        assertEquals("1", calc.findViewById<TextView>(R.id.tv_huilv_krw_value).text.toString())
        for (key in listOf(R.id.tv_number_clear, R.id.tv_number_0, R.id.tv_number_dot, R.id.tv_number_0, R.id.tv_number_5))
            click(calc.window.decorView, key)
        assertEquals("0.05", calc.findViewById<TextView>(R.id.tv_huilv_krw_value).text.toString())
        // 0.05 × 0.0052 = 0.00026, shown rounded to four decimals as 0.0003.
        assertEquals("0.0003", calc.findViewById<TextView>(R.id.tv_huilv_cny_value).text.toString())
    }

    @Test
    fun rateFallsBackToDefaultOrCacheWhenTheServerIsDown() {
        val origin = System.getProperty("app.host")
        // With the host set to a port with nothing listening, every rate request fails.
        System.setProperty("app.host", "http://127.0.0.1:1")
        try {
            click(findTab().requireView(), ViewIds.tv_find_waihui)
            val calc = next<Activity>(main)
            // The sleep gives the failing request time to finish off the main thread, and the idle
            // delivers its result.
            Thread.sleep(500); idle()
            // With the server down, the message falls back to the rate 0.0058.
            assertTrue(calc.findViewById<TextView>(R.id.tv_krw_message).text.contains("0.0058"))

            // a stale cached rate stays in use when the refresh fails
            AppPrefs.prefs.prefs.edit().putString("krw_huilv", toJson(HuiLv(0.0061, "同步完成", System.currentTimeMillis() - 3 * 86_400_000L))).commit()
            click(main.fms[3].requireView(), ViewIds.tv_find_waihui)
            val again = next<Activity>(main)
            Thread.sleep(500); idle()
            assertTrue(again.findViewById<TextView>(R.id.tv_krw_message).text.contains("0.0061"))
        } finally {
            System.setProperty("app.host", origin)
        }
    }
}
