/*
 * Handles voice translation for one screen. The init block sets the singleton recorder to 16 kHz,
 * 16-bit PCM, chooses its storage directories and routes its state, error and volume callbacks
 * into LiveData. The recognize extension adds a placeholder entry to transResults and then calls
 * startTrans, which translates the recognised text, saves it to history and uses up one free voice
 * translation. stopRecording and onCleared both cancel the timer and send RecordService an intent
 * with action_type 2, and onCleared also detaches every listener that init registered.
 */
package com.brivaza.translate_ko.vms

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.brivaza.translate_ko.App
import app.prefs.lifecycle.TransQuota
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.common.Language
import com.drarorix.base.repositories.zoom.history.insertRecord
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.trans.base.VoiceTransRest
import com.umeng.analytics.MobclickAgent
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState
import com.zlw.main.recorderlib.recorder.RecordService
import com.zlw.main.recorderlib.utils.Logger
import app.translate.engine.LanguagePair
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import com.zlw.main.recorderlib.RecordManager
import app.translate.TextTranslator

class SpeechVm : LoadingVm() {
    val recordStateLive = MutableLiveData<RecordState>(RecordState.IDLE)
    /**
     * Mirrors recordStateLive synchronously, so stopRecording can read the current state at once,
     * while recordStateLive is only updated through postValue.
     */
    var recordState: RecordState = RecordState.IDLE

    val volumeLevel = MutableLiveData<Int>()
    val elapsedSeconds = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    /**
     * The newest entry sits at index 0. Entries are changed in place, and the same list is
     * assigned back to notify observers.
     */
    val transResults = MutableLiveData<MutableList<VoiceTransRest?>>(arrayListOf())


    /**
     * The source is the language handed to the recogniser and the target is the language of the
     * translation. The default pair is ZH to JA.
     */
    var languagePair: LanguagePair = LanguagePair(Language.ZH, Language.JA)

    var timer: CountDownTimer? = null

    init {
        RecordManager.getInstance().context = App.context
        Logger.showVerbose = true
        Logger.showDebug = true
        Logger.showInfo = true
        Logger.showWarn = true
        Logger.showError = true
        Logger.showWtf = true
        // Recorder config changes only take effect while the recorder is idle
        if (RecordHelper.getInstance().state == RecordState.IDLE) {
            RecordService.getRecordConfig().setFormat(RecordConfig.RecordFormat.PCM)
        }
        val sampleRateConfig = RecordService.getRecordConfig().setSampleRate(16000)
        if (RecordHelper.getInstance().state == RecordState.IDLE) {
            RecordService.changeRecordConfig(sampleRateConfig)
        }
        val encodingConfig = RecordService.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT)
        if (RecordHelper.getInstance().state == RecordState.IDLE) {
            RecordService.changeRecordConfig(encodingConfig)
        }

        val externalFilesDir = App.applicationContext().getExternalFilesDir("speech_record")
        // getExternalFilesDir returns null when external storage is unavailable, so a private
        // internal directory with the same name is used instead.
        val filesDir = externalFilesDir ?: App.applicationContext().getDir("speech_record", Context.MODE_PRIVATE)

        RecordService.getRecordConfig().setRecordDir(filesDir.absolutePath)
        val cacheFiles = App.applicationContext().getExternalFilesDir("speech_cache")
        val cacheDir = cacheFiles ?: App.applicationContext().getDir("speech_cache", Context.MODE_PRIVATE)
        RecordService.getRecordConfig().setCacheDir(cacheDir.absolutePath)

        RecordHelper.getInstance().setRecordStateListener(object : RecordStateListener {

            override fun onStateChange(state: RecordState) {
                recordStateLive.postValue(state)
                recordState = state
            }

            override fun onError(error: String?) {
                errorMessage.postValue("录音错误：" + error)
            }
        })
        // The handler holds this VM. onCleared clears this listener and the other two, so the
        // singleton recorder does not keep a reference to a cleared VM.
        RecordHelper.getInstance().setRecordResultListener(RecordResultHandler(this))

        // The loudness of each read buffer feeds volumeLevel.
        RecordHelper.getInstance().setRecordSoundSizeListener { volumeLevel.postValue(it) }
    }

    /**
     * Runs in the caller's coroutine. On failure the error message becomes the entry's target text
     * and is also posted to errorMessage, and nothing is saved or counted.
     */
    suspend fun startTrans(rest: VoiceTransRest) {
        MobclickAgent.onEventObject(
            App.applicationContext(),
            "trans_voice", mapOf(
                "src" to rest.src.language.chName,
                "target" to rest.target.language.chName,
            )
        )

        showLoading()
        val transRest = TextTranslator.translate(rest.src, rest.target.language)
        if(!transRest.isSuccess()){
            rest.target.text = transRest.msg
            errorMessage.value = transRest.msg

        }else{
            // The translated target replaces the placeholder target before the record is written
            // to history, so history stores the real translation.
            rest.target = transRest.value!!.target!!

            TransDbManager.getDb().historyDao().insertRecord(rest)

            TransQuota.apply {
                // Only non-VIP users are charged. For example, 3 remaining voice times become 2,
                // and a count already at 0 stays at 0 instead of going negative.
                if(!UserManager.getUserAsset().isVip()){
                    val times:Int = getVoiceTimes()
                    if (times > 0) {
                        val editor = store.prefs.edit()
                        editor.putInt("KEY_TRANS_VOICE_TIMES", times - 1)
                        editor.commit()
                    }
                }
            }

            MobclickAgent.onEventObject(
                App.applicationContext(),
                "trans_voice", mapOf()
            )
        }

        // Assigning the same list back fires observers, because the entry was changed in place
        // rather than replaced.
        transResults.value = transResults.value
        postLoadState(null)
    }

    override fun onCleared() {
        // The timer is cancelled and cleared first, so it cannot fire after the VM is gone.
        timer?.cancel()
        timer = null
        // Sends the same action_type 2 intent as stopRecording, but sends it whatever the record
        // state is.
        RecordManager.getInstance().context?.let { context ->
            context.startService(Intent(context, RecordService::class.java).also {
                it.putExtra("action_type", 2)
            })
        }
        RecordHelper.getInstance().setRecordStateListener(null)
        RecordHelper.getInstance().setRecordResultListener(null)
        RecordHelper.getInstance().setRecordSoundSizeListener(null)
        super.onCleared()
    }

    fun stopRecording() {
        timer?.cancel()
        timer = null
        // The intent is sent only while recordState, which the state listener keeps up to date, is
        // neither IDLE nor FINISH.
        if(recordState != RecordState.IDLE && recordState != RecordState.FINISH){
            RecordManager.getInstance().context?.let { context ->
                context.startService(Intent(context, RecordService::class.java).also {
                    it.putExtra("action_type", 2)
                })
            }
        }

    }
}
