/*
 * Turns text into a voice file and plays it, reporting each stage to one replaceable listener.
 * makeVoice asks TTSFactory for the file, using the speed and zhTTSType from TransSettings, and
 * moves the result onto the Android main thread. It then passes the file path to playVoice, which
 * plays it through a VoicePlayer bound to the given lifecycle. Stages arrive in the order START,
 * START_MAKE_VOICE, MAKE_VOICE_SUCCESS, PLAY_PREPARE, then PLAY_START and PLAY_FINISH as
 * VoicePlayer reports them. A failure sends ERROR instead.
 */
package com.drarorix.base.manager

import androidx.lifecycle.Lifecycle
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.tts.TTSFactory
import com.drarorix.base.tts.base.SpeakData
import com.drarorix.base.utils.VoicePlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class TTSManager(lifecycle: Lifecycle) {
    private val vp = VoicePlayer(lifecycle)
    /**
     * Every stage is printed, but it is forwarded only to the listener set at that moment; with
     * none set, the event is just logged.
     */
    private fun onStateChanged(state: TTSState, msg: String) {
        println("state=$state, msg=$msg")
        stateListener?.stateChanged(state, msg)
    }


    // Replacing the listener tells the previous one that its playback was interrupted
    var stateListener: TTSStateListener? = null
        set(value) {
            // This also fires when the same listener is assigned again, while the new listener
            // receives nothing.
            field?.stateChanged(TTSState.PLAY_FINISH, "被中断")
            field = value
        }

    fun makeVoice(text: String, language: Language) {
        onStateChanged(TTSState.START, "")

        onStateChanged(TTSState.START_MAKE_VOICE, "")
        TTSFactory.speak(
            SpeakData(
                text,
                language,
                spd = TransSettings.getSpeed()
            ),
            TransSettings.getCurSetting().zhTTSType
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onStateChanged(TTSState.MAKE_VOICE_SUCCESS, "语音文件路径$it")
                playVoice(it)
            }, { e ->
                if (e is MessageException) {
                    onStateChanged(TTSState.ERROR, "合成语音文件失败," + e.message)
                    println(e.deverMsg ?: "")
                } else {
                    onStateChanged(TTSState.ERROR, "合成语音文件失败,请重试")
                }
                e.printStackTrace()
            }
            )

    }

    private fun playVoice(file: String) {

        onStateChanged(TTSState.PLAY_PREPARE, "准备播放，加载资源")

        vp.play(
            file,
            onStart = {
                onStateChanged(TTSState.PLAY_START, "开始播放")
            },
            onComple = {
                onStateChanged(TTSState.PLAY_FINISH, "播放成功")

            },
            onError = {
                // The voice file could not be played, so drop it
                onStateChanged(TTSState.ERROR, "播放失败")
                File(file).delete()
            }
        )

    }

}
