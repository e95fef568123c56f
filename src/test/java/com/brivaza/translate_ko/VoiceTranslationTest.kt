/*
 * Drives the speech tab through a hold-to-talk recognition and translation, and through its
 * failure and gate cases, under Robolectric. Each test first calls speechTab to open the tab with
 * microphone permission and five voice uses, then hear to choose the sound, then hold to press,
 * wait in real time and release. runServices does the service start that Android would do for each
 * press and release, so the recorder actually runs. The tests check the list row, the history
 * database, the quota and the backend's request log.
 */
package com.brivaza.translate_ko

import android.Manifest
import android.content.ClipboardManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.lifecycle.TransQuota
import backend.espeak
import com.brivaza.translate_ko.StartTest.Companion.backend
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.StartTest.Companion.startMain
import com.brivaza.translate_ko.ui.activites.TextFullViewActivity
import com.brivaza.translate_ko.ui.fragments.TabSpeechFragment
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.google.android.material.tabs.TabLayout
import com.zlw.main.recorderlib.recorder.RecordService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 5: on the 语音 tab, hold a button while speaking, release: recognised, translated, listed, saved. */
@RunWith(RobolectricTestRunner::class)
class VoiceTranslationTest {

    /**
     * The backend is started once for the whole class, before any test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = StartTest.startBackend()
    }

    private fun speechTab(): TabSpeechFragment {
        val main = startMain()
        // The permission is granted before the tab is selected, so a press records instead of
        // asking for it.
        shadowOf(App.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A fresh install's 5 free uses: TransQuota seeds them once a JVM, while each test has fresh preferences.
        TransQuota.store.put("KEY_TRANS_VOICE_TIMES", 5)
        // Tab index 1 is selected and the main looper is drained, so the fragment is attached
        // before it is taken from fms.
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return main.fms[1] as TabSpeechFragment
    }

    /** What the recorder's microphone hears: a sound file named by its setting. */
    private fun hear(sound: ByteArray) {
        val file = File.createTempFile("mic", ".wav").apply { writeBytes(sound) }
        // The recorder reads the sound file named by this property, so it must be set before the
        // press.
        System.setProperty("recorder.source", file.path)
    }

    /**
     * The event uses down and event times of 0, position (0, 0) and meta state 0.
     */
    private fun touch(v: View, action: Int) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    /** Android runs the services the app starts; Robolectric only records them. */
    private fun runServices() {
        // Drains every queued start intent, running each through create and startCommand, and
        // returns once none is left.
        while (true) {
            val intent = shadowOf(App.app).nextStartedService ?: return
            Robolectric.buildService(RecordService::class.java, intent).create().startCommand(0, 1)
        }
    }

    /** Holds the button for ms of real time (the recorder hears in real time), then releases it. */
    private fun hold(button: View, ms: Long) {
        // Down starts the recording service and up stops it, and each needs runServices to take
        // effect.
        touch(button, MotionEvent.ACTION_DOWN)
        runServices()
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() >= end }
        touch(button, MotionEvent.ACTION_UP)
        runServices()
    }

    private fun firstRow(list: RecyclerView): View? {
        // Without an exact 1080 by 1920 measure and layout the list binds no view holders, and
        // position 0 would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)?.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun holdEachButtonSpeakAndReleaseGivesTheLineItsTranslationAndAHistoryRow() {
        val tab = speechTab()
        val view = tab.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_voice_trans)
        val dao = TransDbManager.getDb().historyDao()
        for ((button, said, meant) in listOf(
            Triple(R.id.tv_speak_zh, "我喜欢韩国", "나 좋아해 한국"),
            Triple(R.id.tv_speak_ja, "한국어 공부해", "韩语学习")
        )) {
            val wav = espeak(said)
            hear(wav)
            // Hold time is the bytes after the 44-byte header times 1000 over 44100, plus 500: an
            // 88244-byte file gives 2000 + 500 = 2500 ms.
            hold(view.findViewById(button), (wav.size - 44) * 1000L / 44100 + 500)
            // The zh button translates Chinese to Korean and the other button Korean to Chinese,
            // matching the history query's keys.
            val (src, target) = if (button == R.id.tv_speak_zh) "ZH" to "KO" else "KO" to "ZH"
            // Polls until the row shows the expected translation and the history row is saved,
            // since both arrive asynchronously.
            idleUntil { firstRow(list)?.text(R.id.tv_trans_to_text) == meant && runBlocking { dao.find(src, said, target) }.isNotEmpty() }
            assertEquals(said, firstRow(list)!!.text(R.id.tv_trans_from_text))
            // The recording, with a WAV header, is what the source side's speaker plays.
            val saved = runBlocking { dao.find(src, said, target) }.single()
            // The first four bytes of the saved file must read "RIFF".
            assertEquals("RIFF", String(File(saved.imgFile!!).readBytes(), 0, 4))
        }
        // The two recognitions each used one of the five seeded uses.
        assertEquals(3, TransQuota.voiceCount())
        assertTrue(backend.requests.count { it == "POST /" } >= 2)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_speech_tips).visibility)

        // Copy, full view and favourite on the newest row.
        val row = firstRow(list)!!
        row.findViewById<View>(R.id.iv_trans_to_copy).performClick()
        assertEquals("韩语学习", tab.requireContext().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        row.findViewById<View>(R.id.iv_trans_to_scale).performClick()
        assertEquals(TextFullViewActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        row.findViewById<View>(R.id.iv_favorite).performClick()
        // The favourite flag is written asynchronously, so the test polls the database until it
        // reads 1.
        idleUntil { runBlocking { dao.find("KO", "한국어 공부해", "ZH") }.single().favorate == 1 }
    }

    @Test
    fun silenceTakesTheRecognitionErrorAndNoPermissionOrAnEmptyQuotaGates() {
        val tab = speechTab()
        val zh = tab.requireView().findViewById<View>(R.id.tv_speak_zh)
        hear(ByteArray(32000)) // one second of silence, raw 16 kHz PCM
        hold(zh, 600)
        idleUntil { ShadowToast.getTextOfLatestToast() == "识别失败，说话时间太短" }
        // A failed recognition costs no use and adds no history entry.
        assertEquals(5, TransQuota.voiceCount())
        assertEquals(0, tab.speechViewModel.transHistory.value!!.size)

        // Without RECORD_AUDIO a press asks for it (PermissionX) and records nothing.
        shadowOf(App.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        touch(zh, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one permission, RECORD_AUDIO, is asked for.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(tab.requireActivity()).lastRequestedPermission.requestedPermissions.single())
        touch(zh, MotionEvent.ACTION_UP)
        assertNull(shadowOf(App.app).peekNextStartedService())

        shadowOf(App.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With zero uses left the press opens the dialog tagged ad_tran_voice instead of
        // recording.
        TransQuota.store.put("KEY_TRANS_VOICE_TIMES", 0) // used up
        touch(zh, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = tab.childFragmentManager.findFragmentByTag("ad_tran_voice") as DialogFragment
        assertTrue(dialog.isAdded)
        assertNull(shadowOf(App.app).peekNextStartedService()) // no recording started
        touch(zh, MotionEvent.ACTION_UP)
    }
}
