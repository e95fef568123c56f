package app.viewmodels

import android.media.AudioFormat
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.common.Language
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.saveHistory
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.VoiceTransRest
import com.umeng.analytics.MobclickAgent
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState
import com.zlw.main.recorderlib.recorder.RecordService
import com.zlw.main.recorderlib.utils.Logger
import app.config.TransQuota
import app.translate.TextTranslator
import app.translate.engine.LanguagePair
import g.p.a.a.a
import g.p.a.a.b.c.e_2
import java.io.File
import kotlinx.coroutines.launch

class VoiceRecordVm : LoadViewModel() {
    //录音状态
    val recordState = MutableLiveData<RecordState>(RecordState.IDLE)
    /**
     * Kept in step with recordState by the state callback; stopRecording checks it.
     */
    private var currentState = RecordState.IDLE
    private var recordTimer: CountDownTimer? = null
    val countdown = MutableLiveData<Int>()//倒计时
    val volume = MutableLiveData<Int>()//音量
    val errorMsg = MutableLiveData<String>()//错误信息
    /**
     * Starts as an empty list, so reposting its value never sends null.
     */
    val transHistory = MutableLiveData<List<VoiceTransRest>>(ArrayList())
    private var languagePair = LanguagePair(Language.ZH, Language.JA)

    init {
        val recordManager = a.a()
        recordManager.a = App.app
        Logger.a = true
        Logger.b = true
        Logger.c = true
        Logger.d = true
        Logger.e = true
        Logger.f = true
        RecordService.a(RecordConfig.RecordFormat.PCM)
        // 16,000 samples a second at 2 bytes each gives 32,000 bytes per second per channel.
        RecordService.b(RecordService.b.setSampleRate(16000))
        RecordService.b(RecordService.b.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
        // With no external files dir, an app-private directory is used instead, created if
        // missing.
        RecordService.b.setRecordDir(
            (App.context.getExternalFilesDir("speech_record") ?: App.context.getDir(
                "speech_record",
                0
            )).absolutePath
        )
        RecordService.b.setCacheDir(
            (App.context.getExternalFilesDir("speech_cache")?:App.context.getDir(
                "speech_cache",
                0
            )).absolutePath
        )

        RecordService.e(object : e_2 {
            override fun a(state: RecordState) {
                // Uses setValue, so this callback must arrive on the main thread.
                recordState.value = state
                currentState = state
            }

            override fun onError(error: String?) {
                errorMsg.value = "录音错误：$error"
            }
        })

        RecordService.c {
            recognizeFile(it)
        }
        RecordService.d {
            updateVolume(it)
        }
    }

    private fun recognizeFile(file: File) {
        setLoading()
        viewModelScope.launch {
        }
    }

    private fun updateVolume(i: Int) {
        volume.value = i
    }

    override fun onCleared() {
        // The timer is cancelled first, so it cannot call stopRecording after the view model is
        // cleared.
        cancelTimer(null)
        a.a().a?.let {
            RecordService.g(it)
        }
    }

    private fun cancelTimer(countDownTimer: CountDownTimer?) {
        recordTimer?.cancel()
        recordTimer = null
    }

    fun stopRecording() {
        cancelTimer(null)
        // Nothing is stopped when idle or already finished.
        if (currentState == RecordState.IDLE || currentState == RecordState.FINISH) {
            return
        }
        a.a().a?.let {
            RecordService.g(it)
        }
    }

    /**
     * Translates it.src into it.target, saves it to history and reposts the list. setLoading uses
     * setValue, so call this on the main thread.
     */
    suspend fun translateVoice(it: VoiceTransRest) {

        val src = it.src.language.chName
        val target = it.target.language.chName
        val params = mapOf("src" to src, "target" to target)
        MobclickAgent.onEventObject(App.context, "trans_voice", params)


        setLoading()

        val result = TextTranslator.translate(it.src, it.target.language)
        if (result.isSuccess) {
            val target = (result.value as TextTransRest).target!!
            it.target = target
            TransDbManager.instance.db.historyDao().saveHistory(it)

            // Non-VIP users spend one free voice translation per success, and the count never
            // drops below zero: 3 left becomes 2, 0 stays 0.
            if (!UserManager.userAsset.isVip) {
                val times = TransQuota.voiceTransTimes()
                if (times > 0) {
                    val editor = TransQuota.store.sp.edit()
                    editor.putInt("KEY_TRANS_VOICE_TIMES", times - 1)
                    // commit writes synchronously, so the new count is stored before the next
                    // read.
                    editor.commit()
                }
            }
            MobclickAgent.onEventObject(App.context, "trans_voice", mapOf<String, Any>())
        } else {
            val errorMsg = result.msg
            // On failure the error message replaces the target text, so the entry shows why it
            // failed.
            it.target.text = errorMsg
            this@VoiceRecordVm.errorMsg.postValue(errorMsg)
        }
        // Posting the same list makes observers run again, so changed entries are redrawn.
        transHistory.postValue(transHistory.value)

        // Ends in IDEL on both success and failure, which dismisses the loading dialog.
        setLoadResult()
    }
}
