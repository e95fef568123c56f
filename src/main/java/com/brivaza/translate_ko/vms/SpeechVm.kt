package com.brivaza.translate_ko.vms

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.manager.VoiceTransLimit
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
import languages.LanguagePair
import recordcallback.RecordStateCallback
import recording.RecordingManager
import translating.TransExecutor

class SpeechVm : LoadingVm() {
    val recordStateLive = MutableLiveData<RecordState>(RecordState.IDLE)
    var recordState: RecordState = RecordState.IDLE

    val volumeLevel = MutableLiveData<Int>()
    val elapsedSeconds = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val transResults = MutableLiveData<MutableList<VoiceTransRest?>>(arrayListOf())


    var languagePair: LanguagePair = LanguagePair(Language.ZH, Language.JA)

    var timer: CountDownTimer? = null

    init {
        RecordingManager.instance().context = App.context()
        Logger.א = true
        Logger.ב = true
        Logger.ג = true
        Logger.ד = true
        Logger.ה = true
        Logger.ו = true
        // Recorder config changes only take effect while the recorder is idle
        if (RecordHelper.א().א == RecordState.IDLE) {
            RecordService.א.setFormat(RecordConfig.RecordFormat.PCM)
        }
        // The config from setSampleRate is stored back only under the same idle check, so a
        // recording in progress keeps its settings.
        val sampleRateConfig = RecordService.א.setSampleRate(16000)
        if (RecordHelper.א().א == RecordState.IDLE) {
            RecordService.א = sampleRateConfig
        }
        val encodingConfig = RecordService.א.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT)
        if (RecordHelper.א().א == RecordState.IDLE) {
            RecordService.א = encodingConfig
        }

        val externalFilesDir = App.applicationContext().getExternalFilesDir("speech_record")
        // getExternalFilesDir returns null when external storage is unavailable, so the private
        // app directory is used instead.
        val filesDir = externalFilesDir ?: App.applicationContext().getDir("speech_record", Context.MODE_PRIVATE)

        RecordService.א.setRecordDir(filesDir.absolutePath)
        val cacheFiles = App.applicationContext().getExternalFilesDir("speech_cache")
        val cacheDir = cacheFiles ?: App.applicationContext().getDir("speech_cache", Context.MODE_PRIVATE)
        RecordService.א.setCacheDir(cacheDir.absolutePath)

        RecordHelper.א().ב = object : RecordStateCallback {

            override fun onStateChanged(state: RecordState) {
                recordStateLive.postValue(state)
                // The state is also kept in a plain field because postValue is asynchronous and
                // stopRecording needs the current state at once.
                recordState = state
            }

            override fun onError(error: String?) {
                errorMessage.postValue("录音错误：" + error)
            }
        }
        RecordHelper.א().ד = RecordResultHandler(this)

        RecordHelper.א().ג = androidx.activity.result.u5d0_2(this)
    }

    suspend fun startTrans(rest: VoiceTransRest) {
        MobclickAgent.onEventObject(
            App.applicationContext(),
            "trans_voice", mapOf(
                "src" to rest.src.language.chName,
                "target" to rest.target.language.chName,
            )
        )

        showLoading()
        // This sets LiveData with value rather than postValue, so it must run on the main thread.
        val transRest = TransExecutor.transful(rest.src, rest.target.language)
        if(!transRest.isSuccess){
            // On failure the error text replaces the target text, so the list row shows the error.
            rest.target.text = transRest.msg
            errorMessage.value = transRest.msg

        }else{
            rest.target = transRest.value!!.target!!

            // History is written only for successful translations.
            TransDbManager.database().historyDao().insertRecord(rest)

            VoiceTransLimit.apply {
                // Only non-VIP users use up the stored count, which never goes below zero. For
                // example, 3 becomes 2, and 0 stays 0. commit writes synchronously.
                if(!UserManager.currentUser().isVip){
                    val times:Int = transTimes()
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

        // rest was changed in place inside the list, so reassigning the same list re-notifies
        // observers.
        transResults.value = transResults.value
        postLoadState(null)
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        RecordingManager.instance().context?.let { context ->
            context.startService(Intent(context, RecordService::class.java).also {
                // This is the same service request as stopRecording, but it is sent regardless of
                // recordState because the view model is going away.
                it.putExtra("action_type", 2)
            })
        }
        super.onCleared()
    }

    fun stopRecording() {
        timer?.cancel()
        timer = null
        // The service request is sent only while a recording is neither idle nor finished.
        if(recordState != RecordState.IDLE && recordState != RecordState.FINISH){
            RecordingManager.instance().context?.let { context ->
                context.startService(Intent(context, RecordService::class.java).also {
                    it.putExtra("action_type", 2)
                })
            }
        }

    }
}
