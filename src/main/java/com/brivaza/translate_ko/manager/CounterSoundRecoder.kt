/*
 * Records sound into a file under a time limit and reports the remaining time to counterListener
 * on a repeating Handler tick. startRecod cancels any earlier counter, starts the base recording,
 * and if that succeeds creates a Counter and enters loopCounter. Each tick notifies the listener
 * and posts message 10010 again until the counter finishes, which then stops the recording.
 * stopCounter marks the counter stopped, notifies the listener once more and removes pending
 * ticks.
 */
package com.brivaza.translate_ko.manager

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlin.math.max
import kotlin.math.min

class CounterSoundRecoder(lifecycleOwner: LifecycleOwner) : SoundRecoder(lifecycleOwner) {
    override fun stopRecording() {
        stopCounter()
        super.stopRecording()
    }

    var counter: Counter? = null
    fun startRecod(saveFile: File, timeMs: Long, delay: Long = 500L): Boolean {
        // Pending ticks of an earlier counter are removed before the new recording starts.
        stopCounter()
        val success = super.startRecod(saveFile)
        if (success) {
            counter = Counter(timeMs, delay)
            loopCounter(counter!!)
        }
        return success
    }

    var counterListener: ((counter: Counter) -> Unit)? = null

    /**
     * Message 10010 drives the tick loop; any other what returns false so default handling
     * applies.
     */
    val handler = Handler {
        when (it.what) {
            10010 -> loopCounter(it.obj as Counter)
            else -> {
                return@Handler false
            }
        }
        return@Handler true
    }

    private fun loopCounter(counter: Counter) {
        counterListener?.invoke(counter)
        if (!counter.isFinish) {
            handler.obtainMessage(10010).apply {
                obj = counter
                // For example, with duration 1200 and maxDelay 500, ticks run at 0, 500 and 1000
                // ms, and the last one waits min(200, 500) = 200 ms.
                val delay = min(counter.last(), counter.maxDelay)
                handler.sendMessageDelayed(this, delay)
            }
        } else {
            stopRecording()
        }
    }

    private fun stopCounter() {
        if (counter != null) {
            counter!!.stop = true
            counterListener?.invoke(counter!!)
        }
        counter = null
        handler.removeMessages(10010)
    }

    class Counter(val duration: Long, val maxDelay: Long = 500L) {
        val start: Long = System.currentTimeMillis()
        var stop: Boolean = false
        val isFinish: Boolean
            get() {
                return (stop || last() <= 0).apply {
                    println("isFinish=$this")
                }
            }

        fun last(): Long {
            // The value is clamped at 0 so that isFinish becomes true once the time has passed.
            return max(start + duration - System.currentTimeMillis(), 0L)
        }

        override fun toString(): String {
            return "last=${last()},finish=$isFinish"
        }
    }
}
