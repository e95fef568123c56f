package com.brivaza.translate_ko.manager

import android.media.MediaRecorder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.io.File

open class SoundRecoder(val lifecycleOwner: LifecycleOwner) {

    var recorder: MediaRecorder? = null

    /**
     * The observer removes itself on the first ON_PAUSE, so a recording started after a resume is
     * not stopped by later pauses.
     */
    init {
        // stop recording once the owner pauses, observing only once
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        (lifecycleOwner.lifecycle as LifecycleRegistry).removeObserver(this)
                        stopRecording()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Stops any recording in progress, then records the microphone to saveFile (MPEG-4/AAC).
     * Returns false when the recorder fails to start; it is then released.
     */
    open fun startRecod(saveFile: File): Boolean {
        stopRecording()
        val mediaRecorder = MediaRecorder()
        recorder = mediaRecorder
        return try {
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(saveFile.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            stopRecording()
            false
        }
    }

    open fun stopRecording() {
        // Does nothing when no recorder is set, so calling it repeatedly only acts once.
        try {
            recorder?.run {
                try {
                    stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                release()
            }
            this@SoundRecoder.recorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
