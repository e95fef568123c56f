/*
 * Drives a get-verification-code button. A click checks the cooldown and the phone number,
 * requests a code through KoAppNetRepo, and then runs a 60-second countdown. Two LiveData values
 * hold the shared state: state decides clickability and whether the spinner or the label shows,
 * and countdown holds the seconds left. bind wires the click listener and both observers to a
 * container holding those views, and onCleared stops the timer.
 */
package com.brivaza.translate_ko.vms

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import common.util.CommonUtils
import kotlinx.coroutines.launch
import kotlin.math.ceil

class VerifyCodeVm : ViewModel() {

    enum class VerifyType(val value: Int) {
        REGISTER(1), LOGIN(2), BIND(3)
    }

    /**
     * INITED allows clicks, LOADING shows the spinner during the request, and COUNTER keeps clicks
     * off while the label shows the seconds.
     */
    enum class State {
        INITED, LOADING, COUNTER
    }

    private val state = MutableLiveData(State.INITED)
    private val countdown = MutableLiveData(0)
    /**
     * Kept so a newer timer replaces the previous one and so onCleared can cancel it.
     */
    private var timer: CountDownTimer? = null

    private fun onVerifyButtonClick(phoneGetter: () -> String, type: VerifyType, view: View) {
        val phone = phoneGetter()
        // The cooldown is checked first, so during a countdown no phone check or request happens.
        val curCount = countdown.value!!
        if (0 < curCount) {
            Toast.makeText(App.context, "验证码请求过于频繁， 请稍后再试", Toast.LENGTH_SHORT).show()
        } else if (phone.length != 11) {
            Toast.makeText(App.context, "手机号码长度不符合要求", Toast.LENGTH_SHORT).show()
        } else {
            // Set before the coroutine starts, so the observer disables the container at once and
            // blocks a second click while the request runs.
            state.value = State.LOADING
            viewModelScope.launch {
                val rest = KoAppNetRepo.getVerifyCode(phone, type.value)
                if (rest.isSuccess()) {
                    val endTime = 60_000L
                    // Seeds 60 so the cooldown check blocks clicks even before the first tick.
                    countdown.value = (endTime / 1000).toInt()
                    state.value = State.COUNTER
                    val nTimer = object : CountDownTimer(endTime, 1000) {
                        override fun onFinish() {
                            countdown.value = 0
                            state.value = State.INITED
                            CommonUtils.log(this, "onFinish")
                        }

                        override fun onTick(ms: Long) {
                            // Rounds up, so 59400 ms left shows 60 and 400 ms left shows 1;
                            // onFinish then sets 0.
                            countdown.value = ceil(1.0f * ms / 1000).toInt()
                        }
                    }
                    nTimer.start()
                    timer?.cancel()
                    timer = nTimer
                } else {
                    // On failure countdown stays 0 and the button becomes clickable again, so the
                    // user can retry at once.
                    state.value = State.INITED
                    Toast.makeText(App.context, rest.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCleared() {
        timer?.cancel()
        timer?.cancel()
        timer = null
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        container: ViewGroup,
        type: VerifyType,
        phoneGetter: () -> String
    ) {
        container.setOnClickListener {
            onVerifyButtonClick(phoneGetter, type, it)
        }
        state.observe(lifecycleOwner, ButtonStateObserver(container))
        countdown.observe(lifecycleOwner, Observer {
            // Outside COUNTER the label is blanked, so a number shows only while a countdown runs.
            val text = if (state.value == State.COUNTER) "$it" else ""
            container.findViewById<TextView>(R.id.btn_get_verify_code).text = text
        })
    }

    /**
     * In COUNTER the else branch runs, which leaves the label text to the countdown observer.
     */
    class ButtonStateObserver(private val container: ViewGroup) : Observer<State> {
        override fun onChanged(t: State?) {
            when (t) {
                State.INITED -> {
                    container.findViewById<FrameLayout>(R.id.fm_verify_code_container).isClickable = true
                    container.findViewById<ProgressBar>(R.id.pb_verify_code).visibility = View.GONE
                    container.findViewById<TextView>(R.id.btn_get_verify_code).visibility = View.VISIBLE
                    container.findViewById<TextView>(R.id.btn_get_verify_code).text = ""
                }
                State.LOADING -> {
                    container.findViewById<FrameLayout>(R.id.fm_verify_code_container).isClickable = false
                    container.findViewById<ProgressBar>(R.id.pb_verify_code).visibility = View.VISIBLE
                    container.findViewById<TextView>(R.id.btn_get_verify_code).visibility = View.GONE
                }
                else -> {
                    container.findViewById<FrameLayout>(R.id.fm_verify_code_container).isClickable = false
                    container.findViewById<ProgressBar>(R.id.pb_verify_code).visibility = View.GONE
                    container.findViewById<TextView>(R.id.btn_get_verify_code).visibility = View.VISIBLE
                }
            }
        }
    }
}
