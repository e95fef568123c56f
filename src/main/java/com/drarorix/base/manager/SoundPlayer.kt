/*
 * Base for text-to-speech playback: a subclass supplies requestVoice, which turns an input into an
 * audio file path. makeVoice runs that request in the owner's lifecycle scope, and playVoice then
 * hands the file to VoicePlayer. Every step is reported through notifyState to the one current
 * TtsStateListener. A lifecycle observer calls onStop on the owner's first ON_STOP, after removing
 * itself.
 */
package com.drarorix.base.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.engine.TtsStateListener
import com.drarorix.base.MessageException
import com.drarorix.base.common.Rest
import com.drarorix.base.utils.VoicePlayer
import java.io.File
import kotlinx.coroutines.launch

abstract class SoundPlayer<T>(private val lifecycleOwer: LifecycleOwner) {

    /**
     * Read once when playVoice starts, so setting it later does not affect a playback that is
     * already running.
     */
    var progressCallback: ((total: Int, cur: Int, playId: Int) -> Unit)? = null
    private var listener: TtsStateListener? = null

    var voicePlayer = VoicePlayer(lifecycleOwer.lifecycle)

    init {
        val owner = lifecycleOwer
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    // Removing itself first means onStop runs at most once, even if the owner
                    // stops again after a restart.
                    lifecycleOwer.lifecycle.removeObserver(this)
                    onStop()
                }
            }
        })
    }

    /**
     * 请求语音
     */
    abstract suspend fun requestVoice(tran: T): Rest<String>

    /**
     * 在页面停止的时候释放其他资源
     */
    open fun onStop() {
    }

    /**
     * 合成语音，合成成功后播放语音
     */
    fun makeVoice(tran: T) {
        notifyState(TTSState.START, "")
        notifyState(TTSState.START_MAKE_VOICE, "")
        // The coroutine belongs to the owner's lifecycle scope, so it is cancelled when the owner
        // is destroyed; both START states are sent before it begins.
        lifecycleOwer.lifecycleScope.launch {
            val path = requestVoice(tran)
            // Playback starts only after a successful request; a failure is reported through
            // handleError and ends the coroutine.
            if (!path.isSuccess()) {
                handleError(path.error)
                return@launch
            }
            playVoice(path.value!!)
        }
    }

    private fun handleError(e: Throwable?) {
        if (e is MessageException) {
            notifyState(TTSState.ERROR, "合成语音文件失败," + e.message)
            // deverMsg goes only to stdout, while the listener gets the user-facing message.
            println(e.deverMsg ?: "")
        } else {
            notifyState(TTSState.ERROR, "合成语音文件失败,请重试")
        }
        // A null error still gives the generic ERROR state, but prints no stack trace.
        e?.printStackTrace()
    }

    fun notifyState(state: TTSState, errorMsg: String) {
        println("state=$state, msg=$errorMsg")
        listener?.onStateChanged(state, errorMsg)
    }

    fun playVoice(file: String) {
        // A path that is not an existing regular file fails before any playback state is sent.
        if (!File(file).isFile) {
            notifyState(TTSState.ERROR, "播放失败")
            return
        }
        notifyState(TTSState.MAKE_VOICE_SUCCESS, "语音文件路径$file")
        notifyState(TTSState.PLAY_PREPARE, "准备播放，加载资源")
        val start: (filePath: String) -> Unit = {
            notifyState(TTSState.PLAY_START, "开始播放")
        }
        val complete: (filePath: String) -> Unit = {
            notifyState(TTSState.PLAY_FINISH, "播放成功")
        }
        // On a playback error the file is deleted, so a later playVoice with the same path fails
        // at the isFile check.
        val error: (path: String) -> Unit = {
            notifyState(TTSState.ERROR, "播放失败")
            File(file).delete()
        }
        val progress = this.progressCallback
        voicePlayer.play(file, start, complete, error, progress)
    }

    fun setListener(listener: TtsStateListener?) {
        // The outgoing listener is sent PLAY_FINISH, whose palying flag is false, before it is
        // replaced; passing null just stops notifications.
        this.listener?.onStateChanged(TTSState.PLAY_FINISH, "新的监听")
        this.listener = listener
    }

}
