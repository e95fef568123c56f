/*
 * Ticks once a second, posting the whole seconds left to VoiceRecordVm.countdown, and stops that
 * model's recording when it finishes.
 */
package app.viewmodels

import android.os.CountDownTimer
import kotlin.math.ceil

class RecordCountdownTimer(private val owner: VoiceRecordVm, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        owner.stopRecording()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up, so 1500 ms left shows 2 and 1 ms shows 1.
        val sec = ceil(millisUntilFinished / 1000f).toInt()
        owner.countdown.postValue(sec)
    }

}
