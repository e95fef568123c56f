/*
 * Records speech and turns each finished recording into a translated history entry. The init block
 * configures the process-wide RecordService for 16 kHz, 16-bit PCM and registers listeners for
 * state, result and volume. Each result file goes to recognizeFile, which inserts a placeholder
 * entry at the head of transHistory and then calls translateVoice. translateVoice fills in that
 * same object, saves it to history and redispatches the list. onCleared detaches the listeners, so
 * the shared service no longer calls back into a cleared model.
 */
package app.viewmodels

import android.media.AudioFormat
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.speech.SpeechClient
import com.brivaza.translate_ko.vms.cacheVoiceFile
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.insertRecord
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.VoiceTransRest
import com.umeng.analytics.MobclickAgent
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordService
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import com.zlw.main.recorderlib.utils.Logger
import app.prefs.lifecycle.TransQuota
import app.translate.TextTranslator
import app.translate.engine.LanguagePair
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceRecordVm : LoadViewModel() {
    //录音状态
    val recordState = MutableLiveData<RecordState>(RecordState.IDLE)
    /**
     * Mirrors recordState as a plain field; the state listener writes both, and stopRecording
     * reads this one.
     */
    private var currentState = RecordState.IDLE
    /**
     * Not started here; cancelTimer cancels it and clears it.
     */
    var recordTimer: CountDownTimer? = null
    val countdown = MutableLiveData<Int>()//倒计时
    val volume = MutableLiveData<Int>()//音量
    val errorMsg = MutableLiveData<String>()//错误信息
    /**
     * Newest entry first; starts as an empty list.
     */
    val transHistory = MutableLiveData<List<VoiceTransRest>>(ArrayList())
    /**
     * src is the language the recording is recognised in; target is the language it is translated
     * into.
     */
    var languagePair = LanguagePair(Language.ZH, Language.JA)

    init {
        val recordManager = RecordManager.getInstance()
        recordManager.context = App.app
        Logger.showVerbose = true
        Logger.showDebug = true
        Logger.showInfo = true
        Logger.showWarn = true
        Logger.showError = true
        Logger.showWtf = true
        RecordService.changeFormat(RecordConfig.RecordFormat.PCM)
        RecordService.changeRecordConfig(RecordService.getRecordConfig().setSampleRate(16000))
        RecordService.changeRecordConfig(RecordService.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
        // Falls back to an app-private getDir folder (mode 0) when external files are unavailable.
        RecordService.getRecordConfig().setRecordDir(
            (App.context.getExternalFilesDir("speech_record") ?: App.context.getDir(
                "speech_record",
                0
            )).absolutePath
        )
        RecordService.getRecordConfig().setCacheDir(
            (App.context.getExternalFilesDir("speech_cache")?:App.context.getDir(
                "speech_cache",
                0
            )).absolutePath
        )

        RecordService.setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordState) {
                recordState.value = state
                currentState = state
            }

            override fun onError(error: String?) {
                errorMsg.value = "录音错误：$error"
            }
        })

        // Each finished recording file starts recognition; sound-size callbacks become volume
        // values.
        RecordService.setRecordResultListener {
            recognizeFile(it)
        }
        RecordService.setRecordSoundSizeListener {
            updateVolume(it)
        }
    }

    /**
     * Recognizes the recorded file in languagePair.src as SpeechVm.recognize does: SpeechClient checks the
     * language and the file's length, then asks its client (TencentRecClient), and cacheVoiceFile keeps the
     * recording for the source side's speaker. The result is put first in transHistory with a placeholder
     * target, then translated.
     */
    private fun recognizeFile(file: File) {
        setLoading()
        viewModelScope.launch {
            val rest = SpeechClient.rec(file, languagePair.src)
            val text = rest.value
            // A failed or empty recognition reports rest.msg and resets load state to IDEL, which
            // hides the loading UI.
            if (!rest.isSuccess || text == null) {
                errorMsg.value = rest.msg
                setLoadResult()
                return@launch
            }
            // The recognised text is cached before any entry is added.
            cacheVoiceFile(text)
            val voiceRest = VoiceTransRest(
                text,
                LanguageText(languagePair.target, "正在翻译")
            )
            // The newest entry goes first and shows the placeholder until translateVoice
            // replaces it.
            val list = ArrayList(transHistory.value ?: emptyList())
            list.add(0, voiceRest)
            transHistory.value = list
            // Runs in the same coroutine, so the placeholder is replaced on this very object after
            // translation.
            translateVoice(voiceRest)
        }
    }

    private fun updateVolume(i: Int) {
        volume.value = i
    }

    override fun onCleared() {
        // Cancels the countdown, then stops any recording through the manager's context if one is
        // set. Finally it clears all three listeners.
        cancelTimer(null)
        RecordManager.getInstance().context?.let {
            RecordService.stopRecording(it)
        }
        RecordService.setRecordStateListener(null)
        RecordService.setRecordResultListener(null)
        RecordService.setRecordSoundSizeListener(null)
    }

    private fun cancelTimer(countDownTimer: CountDownTimer?) {
        // Nothing happens when no timer is set.
        recordTimer?.cancel()
        recordTimer = null
    }

    fun stopRecording() {
        // The timer is cancelled first, even when nothing is recording.
        cancelTimer(null)
        // IDLE and FINISH mean no recording is active, so there is nothing to stop.
        if (currentState == RecordState.IDLE || currentState == RecordState.FINISH) {
            return
        }
        RecordManager.getInstance().context?.let {
            RecordService.stopRecording(it)
        }
    }

    suspend fun translateVoice(it: VoiceTransRest) {

        val src = it.src.language.chName
        val target = it.target.language.chName
        val params = mapOf("src" to src, "target" to target)
        // Logs a trans_voice event with both languages' Chinese names.
        MobclickAgent.onEventObject(App.context, "trans_voice", params)


        setLoading()

        // Translates the recognised source text into the placeholder target's language.
        val result = TextTranslator.translate(it.src, it.target.language)
        if (result.isSuccess()) {
            val target = (result.value as TextTransRest).target!!
            // Replaces the placeholder on the entry already shown in transHistory, then stores it
            // in the history database.
            it.target = target
            TransDbManager.getDb().historyDao().insertRecord(it)

            // Non-VIP users spend one voice translation from the stored quota: 3 becomes 2. At 0
            // the count stays 0, and commit writes it at once.
            if (!UserManager.getUserAsset().isVip()) {
                val times = TransQuota.voiceTransTimes()
                if (times > 0) {
                    val editor = TransQuota.store.sp.edit()
                    editor.putInt("KEY_TRANS_VOICE_TIMES", times - 1)
                    editor.commit()
                }
            }
            MobclickAgent.onEventObject(App.context, "trans_voice", mapOf<String, Any>())
        } else {
            val errorMsg = result.msg
            // On failure the placeholder text becomes the error message.
            it.target.text = errorMsg
            this@VoiceRecordVm.errorMsg.postValue(errorMsg)
        }
        // Re-posts the same list so observers redraw the entry that was changed in place.
        transHistory.postValue(transHistory.value)

        // Ends in IDEL whether or not translation succeeded.
        setLoadResult()
    }
}
