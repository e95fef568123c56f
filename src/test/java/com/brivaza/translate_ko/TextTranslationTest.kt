package com.brivaza.translate_ko

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.engine.EngineSettings
import app.translate.TextTranslator
import com.brivaza.translate_ko.StartTest.Companion.backend
import com.brivaza.translate_ko.StartTest.Companion.click
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.StartTest.Companion.startMain
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.activites.TextFullViewActivity
import com.brivaza.translate_ko.ui.fragments.TransEditFragment
import com.brivaza.translate_ko.ui.fragments.TransResultFragment
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.tts.TTSType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.NoSuchAlgorithmException

/** Jobs 2 and 3: from the 翻译 tab, type, translate through the settings' engine, save, and speak a side. */
@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = StartTest.startBackend()
    }

    private fun MainActivity.floating(): Fragment? = supportFragmentManager.findFragmentById(R.id.fm_float_conatiner)

    @Test
    fun typedChineseComesBackKoreanIsSavedAndSpoken() {
        val main = startMain()
        main.fms[0].requireView().findViewById<View>(R.id.et_input).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = main.floating() as TransEditFragment

        // An empty input stops at the code's own check.
        edit.requireView().findViewById<View>(R.id.btn_trans).performClick()
        assertEquals("文本不能为空，也不能超过 500 个字符", ShadowToast.getTextOfLatestToast())
        assertTrue(main.floating() is TransEditFragment)

        edit.requireView().findViewById<EditText>(R.id.et_input).setText("你好朋友")
        edit.requireView().findViewById<View>(R.id.btn_trans).performClick()
        idleUntil { main.floating() is TransResultFragment }
        val result = main.floating() as TransResultFragment
        assertEquals("안녕하세요 친구", result.requireView().findViewById<TextView>(R.id.tv_trans_to_text).text.toString())
        assertTrue(backend.requests.any { it.endsWith("/v1/translation/language/translate") })

        val dao = TransDbManager.getDb().historyDao()
        idleUntil { runBlocking { dao.find("ZH", "你好朋友", "KO") }.isNotEmpty() }

        // Copy, full screen and favourite on the result.
        val view = result.requireView()
        view.findViewById<View>(R.id.iv_trans_to_copy).performClick()
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("안녕하세요 친구", clip.getItemAt(0).text.toString())
        view.findViewById<View>(R.id.iv_trans_to_scale).performClick()
        assertEquals(TextFullViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.iv_favorite).performClick()
        idleUntil { runBlocking { dao.find("ZH", "你好朋友", "KO") }.single().favorate == 1 && view.findViewById<View>(R.id.iv_favorite).isSelected }

        // The speaker of the Korean side fetches audio of the text and plays it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val play = view.findViewById<View>(R.id.fm_tts_to).findViewById<View>(R.id.iv_tts_play)
        play.performClick()
        idleUntil { backend.requests.any { it.contains("/gettts") } && ttsFile() != null }
        val wav = ttsFile()!!.readBytes()
        assertEquals("RIFF", String(wav, 0, 4))
        idleUntil { play.isSelected } // PLAY_START: the MediaPlayer started on the cached file
    }

    private fun ttsFile(type: TTSType = TTSType.BAIDU): File? = (App.app.getExternalFilesDir("tts") ?: File(App.app.filesDir, "tts"))
        .listFiles()?.firstOrNull { it.length() > 44 && it.name.endsWith("_$type") }

    private val engineConfig = backend.configs.getValue("trans_engine_setting")

    /** The engine and speaker other tests leave behind are the defaults (the settings live in a singleton). */
    @After
    fun defaults() {
        backend.configs["trans_engine_setting"] = engineConfig
        EngineSettings.setEngine(Engine.AUTO)
        EngineSettings.setTtsType(TTSType.AUTO)
        shadowOf(Looper.getMainLooper()).idle() // delivers the posts before the looper is reset for the next test
    }

    /** From the 翻译 tab's input: types [text], translates, and gives the result screen. */
    private fun translate(main: MainActivity, text: String): TransResultFragment {
        (main.floating() as? TransResultFragment)?.requireView()?.findViewById<View>(R.id.btn_close)?.performClick()
            ?: main.fms[0].requireView().findViewById<View>(R.id.et_input).performClick()
        idleUntil { (main.floating() as? TransEditFragment)?.view != null }
        val edit = main.floating() as TransEditFragment
        edit.requireView().findViewById<EditText>(R.id.et_input).setText(text)
        edit.requireView().findViewById<View>(R.id.btn_trans).performClick()
        idleUntil { (main.floating() as? TransResultFragment)?.view != null }
        return main.floating() as TransResultFragment
    }

    @Test
    fun eachEngineOfTheSettingsTranslates() {
        val main = startMain()
        // Youdao and Tencent TMT (its API calls POST /), chosen through the settings, answer from the tab.
        for ((engine, call) in listOf(Engine.YOUDAO to "POST /api", Engine.FANYIJUN to "POST /")) {
            EngineSettings.setEngine(engine)
            val seen = backend.requests.size
            val result = translate(main, "我爱韩国")
            assertEquals("나 사랑해 한국", result.requireView().findViewById<TextView>(R.id.tv_trans_to_text).text.toString())
            assertTrue(engine.name, backend.requests.toList().drop(seen).contains(call))
        }
        // Baidu's sign digest has no algorithm name (blanked in the first commit): it throws before any request.
        EngineSettings.setEngine(Engine.BAIDU)
        assertThrows(NoSuchAlgorithmException::class.java) {
            runBlocking { TextTranslator.translate(LanguageText(Language.ZH, "你好"), Language.KO) }
        }
        assertFalse(backend.requests.toList().any { it.contains("/api/trans/vip/translate") })
    }

    @Test
    fun engineLeftOutOfTheConfigGivesWayAndTencentSpeakersSpeak() {
        // An engine the start-up config leaves out gives way to the first one it names (Huawei);
        // a name this version doesn't know is passed over.
        backend.configs["trans_engine_setting"] = engineConfig.replace("\"YOUDAO\",", "\"NEW_ENGINE\",")
        val main = startMain()
        EngineSettings.setEngine(Engine.YOUDAO)
        val seen = backend.requests.size
        val result = translate(main, "谢谢老师")
        val calls = backend.requests.toList().drop(seen)
        assertTrue(calls.contains("POST /v1/translation/language/translate") && !calls.contains("POST /api"))
        val play = result.requireView().findViewById<View>(R.id.fm_tts_from).findViewById<View>(R.id.iv_tts_play)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Tencent Cloud TTS: TextToVoice's Base64 audio is cached as a WAV and played.
        EngineSettings.setTtsType(TTSType.TENCENT)
        play.performClick()
        idleUntil { ttsFile(TTSType.TENCENT) != null && play.isSelected }
        assertEquals("RIFF", String(ttsFile(TTSType.TENCENT)!!.readBytes(), 0, 4))
        // Tencent AI: its request signer's digest has no algorithm name, so the speaker ends in its error.
        EngineSettings.setTtsType(TTSType.TENCENT_AI)
        play.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "合成语音文件失败,请重试" }
        assertTrue(ttsFile(TTSType.TENCENT_AI) == null && backend.requests.toList().none { it.contains("aai_tts") })
    }

    @Test
    fun translatorRules() = runBlocking {
        // Same language on both sides fails before any engine is asked.
        val same = TextTranslator.translate(LanguageText(Language.ZH, "你好"), Language.ZH)
        assertFalse(same.isSuccess())
        assertEquals("不支持同语言翻译", same.msg)
        // Korean back to Chinese through the same engine.
        val back = TextTranslator.translate(LanguageText(Language.KO, "감사합니다 선생님"), Language.ZH)
        assertTrue(back.isSuccess())
        assertEquals("谢谢老师", back.value!!.targetText)
        shadowOf(Looper.getMainLooper()).idle() // delivers EngineSettings' first language pair
    }
}
