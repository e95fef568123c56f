// Plays one audio file at a time with MediaPlayer, reporting start/finish/error/progress; released with its lifecycle.
package com.drarorix.base.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A new play stops the one before it. Playback stops when the lifecycle stops, and the player is
 * released when it is destroyed. Callbacks run on the main thread.
 */
class VoicePlayer(private val lifecycle: Lifecycle) {

    /**
     * The player of the current file; null until the first play and after release.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * True from the start of a playback until it completes, fails or is stopped.
     */
    var isPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    private var progressTask: Runnable? = null
    private var playId = 0

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_STOP -> stop()
                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycle.removeObserver(this)
                        release()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Plays file; progress, when given, gets (duration ms, position ms, play id) every 100 ms.
     */
    fun play(
        file: String,
        onStart: (filePath: String) -> Unit,
        onComple: (filePath: String) -> Unit,
        onError: (filePath: String) -> Unit,
        progress: ((total: Int, cur: Int, playId: Int) -> Unit)? = null
    ) {
        stop()
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            onError(file)
            return
        }
        val id = ++playId
        val mp = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        try {
            mp.reset()
            mp.setDataSource(file)
            mp.setOnPreparedListener {
                if (id != playId) return@setOnPreparedListener
                it.start()
                isPlaying = true
                onStart(file)
                if (progress != null) startProgress(it, id, progress)
            }
            mp.setOnCompletionListener {
                if (id != playId) return@setOnCompletionListener
                stopProgress()
                isPlaying = false
                progress?.invoke(it.duration, it.duration, id)
                onComple(file)
            }
            mp.setOnErrorListener { _, _, _ ->
                if (id == playId) {
                    stopProgress()
                    isPlaying = false
                    onError(file)
                }
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stopProgress()
            onError(file)
        }
    }

    private fun startProgress(mp: MediaPlayer, id: Int, progress: (total: Int, cur: Int, playId: Int) -> Unit) {
        stopProgress()
        val task = object : Runnable {
            override fun run() {
                if (id != playId || mediaPlayer !== mp) return
                try {
                    progress(mp.duration, mp.currentPosition, id)
                } catch (e: IllegalStateException) {
                    return
                }
                handler.postDelayed(this, 100)
            }
        }
        progressTask = task
        handler.post(task)
    }

    private fun stopProgress() {
        progressTask?.let { handler.removeCallbacks(it) }
        progressTask = null
    }

    /**
     * Stops what is playing; the player is kept for the next play.
     */
    fun stop() {
        stopProgress()
        isPlaying = false
        mediaPlayer?.let {
            try {
                if (it.isPlaying) it.stop()
                it.reset()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    fun release() {
        stopProgress()
        isPlaying = false
        playId++
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
