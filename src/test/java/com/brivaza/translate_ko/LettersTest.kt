/*
 * Drives the main activity's tabs and the screens they open under Robolectric, against the backend
 * started once for the class. The tests assert on toasts, views, backend requests and stored
 * quotas. The helpers select a tab and return the matching fragment, follow the last activity
 * start into a freshly built activity, and lay out a list before clicking a row. Every
 * asynchronous step is awaited by passing a condition to idleUntil.
 */
package com.brivaza.translate_ko

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.net.urls.Hosts
import app.prefs.lifecycle.TransQuota
import app.viewmodels.PropertiesVm
import com.brivaza.translate_ko.StartTest.Companion.backend
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.ui.activites.FragmentContainerActivity
import com.brivaza.translate_ko.ui.activites.KoYinDetailActivity
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.fragments.SpellTableFragment
import com.brivaza.translate_ko.richtext.UrlSoundPlayer
import com.brivaza.translate_ko.vms.KoYinDetailActivityVM
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Jobs 6 and 7: 音译 on its tab; the spell table, the letter list and a letter's detail from 发现. */
@RunWith(RobolectricTestRunner::class)
class LettersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = StartTest.startBackend()
    }

    /** Robolectric's MediaPlayer plays a file only when told its length. */
    @Before
    fun mediaInfo() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    /**
     * Runs only the tasks already due on the main looper; it does not advance the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Selecting a tab takes effect only after the looper runs, hence the idle before the fragment
     * at that index of fms is read.
     */
    private fun mainAtTab(index: Int): Pair<MainActivity, Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(index)!!.select()
        idle()
        return main to main.fms[index]
    }

    /** Starts the activity that [from] last asked for, checking that it is a [cls]. */
    private fun <A : android.app.Activity> follow(from: android.app.Activity, cls: Class<A>): A {
        // nextStartedActivity consumes the recorded start, so each started intent can be followed
        // once. The intent is passed on, so the new activity gets its extras.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    private fun RecyclerView.clickAt(position: Int) {
        // View holders exist only for laid-out rows. Without this layout,
        // findViewHolderForAdapterPosition returns null and the !! throws; the 1080×4000 box lays
        // out enough rows for the positions clicked here.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun yinYiRefusesEmptyInputEndsInTheDataErrorBranchAndStopsAtZeroQuota() {
        // Tab 2 holds the 音译 page; its fragment supplies both the views and the child fragment
        // manager used below.
        val (_, fm) = mainAtTab(2)
        TransQuota.prefs.put("KEY_TRANS_YIN_TIMES", 20)  // a fresh install's 20: TransQuota seeds once per JVM, maybe in an earlier test
        val view = fm.requireView()
        view.findViewById<View>(R.id.btn_trans).performClick()
        idle()
        // An empty input is rejected before any request is made, with a toast giving the accepted
        // length range.
        assertEquals("内容长度需要小于500 大于 0", ShadowToast.getTextOfLatestToast())

        val before = TransQuota.getYinTimes()
        view.findViewById<EditText>(R.id.et_input).setText("金秀贤")
        // The counter shows the input's character count against 500: the three characters here
        // give 3/500.
        assertEquals("3/500", view.findViewById<TextView>(R.id.tv_edit_length_tips).text.toString())
        view.findViewById<View>(R.id.btn_trans).performClick()
        // Without the syllable table the lookup fails, so the wait polls until the data-error
        // toast appears.
        idleUntil { ShadowToast.getTextOfLatestToast() == "程序数据错误， 请联系开发者" }
        assertEquals(before, TransQuota.getYinTimes())  // a failed 音译 costs no free time

        // With the syllable table loaded, each syllable of the input's pinyin is looked up.
        ViewModelProvider(fm).get(PropertiesVm::class.java).properties.putAll(mapOf("jin" to "진", "xiu" to "수", "xian" to "현"))
        // The same click now succeeds: jin, xiu and xian map to 진, 수 and 현, which are joined in
        // order into 진수현.
        view.findViewById<View>(R.id.btn_trans).performClick()
        idleUntil { view.findViewById<View>(R.id.container_language_text).findViewById<TextView>(R.id.tv_text).text.toString() == "진수현" }

        // commit writes synchronously, so the zero is in place before the next click. With no free
        // times left, the click opens the no_more_trans_yin dialog instead of translating.
        TransQuota.prefs.sharedPreferences.edit().putInt("KEY_TRANS_YIN_TIMES", 0).commit()
        view.findViewById<View>(R.id.btn_trans).performClick()
        idle()
        val dialog = fm.childFragmentManager.findFragmentByTag("no_more_trans_yin") as DialogFragment
        assertTrue(dialog.isAdded)
    }

    @Test
    fun spellTableListsTheLettersAndPlaysThePickedSyllable() {
        // Tab 3's query-table row starts the container activity that hosts SpellTableFragment.
        val (main, find) = mainAtTab(3)
        find.requireView().findViewById<View>(R.id.tv_query_table).performClick()
        val container = follow(main, FragmentContainerActivity::class.java)
        val table = container.supportFragmentManager.fragments.filterIsInstance<SpellTableFragment>().single()
        val view = table.requireView()
        val yuan = view.findViewById<RecyclerView>(R.id.rv_spell_yuan)
        val fu = view.findViewById<RecyclerView>(R.id.rv_spell_fu)
        val word = view.findViewById<TextView>(R.id.tv_spell_word)
        // The table first shows 가. rv_spell_yuan holds 21 items and rv_spell_fu holds 19.
        idleUntil { word.text.toString() == "가" }
        assertEquals(21, yuan.adapter!!.itemCount)
        assertEquals(19, fu.adapter!!.itemCount)

        // Item 18 of rv_spell_fu is ㄹ and item 2 of rv_spell_yuan is ㅗ; together they give the
        // syllable 로.
        fu.clickAt(18)          // ㄹ
        yuan.clickAt(2)         // ㅗ
        idleUntil { word.text.toString() == "로" }
        val play = view.findViewById<View>(R.id.layout_tts_view).findViewById<View>(R.id.iv_tts_play)
        play.performClick()
        idleUntil { play.isSelected }  // playing
        // The backend's request log shows that the sound was fetched by a path built from the
        // picked syllable.
        assertTrue(backend.requests.any { it.contains("/ko/sound/pin/로pin.mp3") })
        // The player's cache file for the media URL is looked up through Hosts.local; the wait
        // ends once that file holds more than 44 bytes.
        idleUntil { (table.player as UrlSoundPlayer).getCacheFile(Hosts.local("https://media.example/ko/sound/pin/로pin.mp3")).length() > 44 }
    }

    @Test
    fun letterDetailPlaysRecordsPlaysBackAndCopies() {
        val (main, find) = mainAtTab(3)
        find.requireView().findViewById<View>(R.id.tv_open_spell).performClick()
        val container = follow(main, FragmentContainerActivity::class.java)
        lateinit var list: RecyclerView
        // The letter list sits in a pager that fills in later. Each pass looks the list up again,
        // keeps it once found, and stops when it holds 21 items.
        idleUntil {
            container.findViewById<View>(R.id.vp_ko_yin)?.findViewById<RecyclerView>(R.id.rv_kon_in_inner)
                ?.also { list = it }?.adapter?.itemCount == 21
        }
        // Row 0 opens the detail screen for ㅏ, whose romanisation shows as a.
        list.clickAt(0)
        val detail = follow(container, KoYinDetailActivity::class.java)
        idleUntil { detail.findViewById<TextView>(R.id.tv_ko_yin_yinbiao).text.toString() == "a" }

        detail.findViewById<View>(R.id.iv_ko_yin_play).performClick()
        // The play button's fetch of ㅏyin.mp3 is polled for in the backend's request log.
        idleUntil { backend.requests.any { it.contains("/ko/sound/pin/ㅏyin.mp3") } }

        // RECORD_AUDIO is granted before the record button is pressed. The counter that becomes
        // visible also serves as the stop control.
        shadowOf(App.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        detail.findViewById<View>(R.id.iv_ko_yin_recod).performClick()
        idle()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_ko_yin_recod_counter).visibility)
        // Robolectric's MediaRecorder writes no audio: put the bytes the microphone would have.
        KoYinDetailActivityVM.getRecordingFile("ㅏ").writeBytes(ByteArray(64) { 1 })
        detail.findViewById<View>(R.id.tv_ko_yin_recod_counter).performClick()  // stop
        idle()
        val playBack = detail.findViewById<View>(R.id.iv_ko_yin_play_recod)
        // Once recording has stopped with the 64 bytes in place, the playback button is enabled.
        assertTrue(playBack.isEnabled)
        playBack.performClick()
        idleUntil { playBack.isSelected }  // playing the user's own recording

        detail.findViewById<View>(R.id.iv_ko_yin_copy).performClick()
        val clip = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the letter itself on the clipboard as its first item.
        assertEquals("ㅏ", clip.primaryClip!!.getItemAt(0).text.toString())
    }
}
