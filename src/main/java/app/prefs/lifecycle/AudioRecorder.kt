/*
 * Extends SoundRecoder with a countdown that passes a Counter to listener on each tick and stops
 * recording when time runs out. tick reposts itself through handler with code 10010 until the
 * Counter finishes. cancel and stopRecording both drop any pending ticks.
 */
package app.prefs.lifecycle

import android.os.Handler
import android.os.Message
import com.brivaza.translate_ko.manager.SoundRecoder
import androidx.lifecycle.LifecycleOwner

class AudioRecorder(lifecycleOwner: LifecycleOwner) : SoundRecoder(lifecycleOwner) {
    var listener: ((Counter) -> Unit)? = null
    var current: Counter? = null
    val handler: Handler = Handler { msg: Message ->
        when (msg.what) {
            10010 -> {
                tick(msg.obj as Counter)
                true
            }
            else -> false
        }
    }

    override fun stopRecording() {
        cancel()
        super.stopRecording()
    }

    fun tick(obj: Counter){
        listener?.invoke(obj)
        if (obj.isFinished()) {
            //结束
            cancel()
            super.stopRecording()
        } else {
            //继续
            val message = handler.obtainMessage(10010).apply {
                this.obj = obj
            }
            // The delay is the smaller of the time left and the interval. With 300 ms left and a
            // 1000 ms interval it waits 300 ms, so the last tick falls at the end.
            handler.sendMessageDelayed(message, Math.min(obj.remainingMillis(), obj.intervalMillis))
        }
    }

    fun cancel() {
        //取消
        current?.apply {
            finished = true
            // Listeners get one last Counter with finished set before it is dropped.
            listener?.invoke(current!!)
        }
        current = null
        handler.removeMessages(10010)
    }

    class Counter(val durationMillis: Long, val intervalMillis: Long) {
        var finished = false
        val startMillis = System.currentTimeMillis()
        fun isFinished() = (finished || remainingMillis() <= 0).also { println("isFinish=$it") }

        /**
         * Clamped at zero so the result never goes negative once the duration has passed.
         */
        fun remainingMillis() = Math.max((startMillis + durationMillis) - System.currentTimeMillis(), 0)
        override fun toString(): String {
            return "last=${remainingMillis()},finish=${isFinished()}"
        }
    }
}
