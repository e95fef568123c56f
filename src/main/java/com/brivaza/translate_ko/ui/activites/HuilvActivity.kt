/*
 * Runs a two-way yuan/won converter driven by a custom keypad. One value field is the active input
 * held in currentTextView. Keypad presses edit that field's text, and recalculate writes the
 * converted amount into the other field using the rate observed from ExchangeRateVm. Tapping the
 * other field swaps the roles. The same rate also fills a disclaimer line, and an ad from
 * InteractionAdLoader is shown when its holder arrives.
 */
package com.brivaza.translate_ko.ui.activites

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.vms.HuiLv
import app.ads.InteractionAdLoader
import app.ads.NativeExpressAdHolder
import app.viewmodels.ExchangeRateVm
import com.brivaza.base.utils.YMD

class HuilvActivity : KorActivity() {

    /**
     * The field being typed into; the other value field always receives the converted result. It
     * is set in initView before any click reads it.
     */
    private lateinit var currentTextView: TextView
    private val rateViewModel by viewModels<ExchangeRateVm>()
    private val sharedViewModel by viewModels<InteractionAdLoader>()

    override fun getLayoutId(): Int {
            return R.layout.activity_huilv
        }


    companion object
    {
        // Shared by every instance in the process, so the ad is requested automatically only on
        // the first initView; later instances still observe holderLiveData.
        private var sAutoShowAd = true
        private fun showRate(activity:HuilvActivity, rate: HuiLv) {
            val sb = StringBuilder()
            sb.append("本计算仅供参考，汇率同步不及时可能会影响计算数据的准确性。当前使用的韩元人民币的汇率值为:")

            sb.append(rate.rate);
            // The sync date is appended only for a positive timestamp, so a time of zero leaves
            // just the rate.
            if (rate.time > 0) {
                sb.append("\t同步日期:").append(rate.time.YMD)
            }

            activity.findViewById<TextView>(R.id.tv_krw_message)
                .setText(sb.toString())
        }

        private fun launchEvent(activity: HuilvActivity, holder:NativeExpressAdHolder)
        {
            holder.showAd(activity)
        }
    }

    override fun initView() {
        val numberContainer = findViewById<ConstraintLayout>(R.id.ll_number_container)
        for (number in numberContainer.children) {
            number.setOnClickListener(this::onNumberClick)
        }


        findViewById<TextView>(R.id.tv_huilv_cny_value)
            .setOnClickListener(this::onCurrentViewChange)
        findViewById<TextView>(R.id.tv_huilv_krw_value)
            .setOnClickListener(this::onCurrentViewChange)



        currentTextView = findViewById(R.id.tv_huilv_cny_value)

        resetDisplay()


        // The view model loads the stored rate (and refreshes a stale one) when it is created.
        rateViewModel.rate.observe(this) {
            showRate(this, it)
        }


        sharedViewModel.holderLiveData.observe(this) {
            launchEvent(this, it)
        }

        if (sAutoShowAd) {
            sharedViewModel.loadAd(this)
            sAutoShowAd = false
        }
    }

    private fun resetDisplay() {
        findViewById<TextView>(R.id.tv_huilv_cny_value).text = "0"
        findViewById<TextView>(R.id.tv_huilv_krw_value).text = "0"
    }

    private fun recalculate() {
        val cnyView = findViewById<TextView>(R.id.tv_huilv_cny_value)
        val isCnyInput = (cnyView == currentTextView)
        val target = findViewById<TextView>(
            if (isCnyInput) R.id.tv_huilv_krw_value else R.id.tv_huilv_cny_value
        )
        val amount = currentTextView.text.toString().toDouble()
        // Zero input shows "0" in the other field and keeps the typed input as it is.
        if (amount <= 0.0) {
            target.text = "0"
            return
        }

        // The direction follows the active field: yuan input divides by the rate and won input
        // multiplies. With a rate of 0.005, typing 1 yuan gives 1 / 0.005 = 200, and 1000 won
        // gives 5.
        val converted = if (isCnyInput) {
            amount / rateViewModel.rate.value!!.rate
        } else {
            amount * rateViewModel.rate.value!!.rate
        }

        // The result is fixed at four decimals, so the target shows 200.0000 rather than 200.0.
        target.text = String.format("%.4f", converted)

    }

    /**
     * Tapping the inactive field makes it the input with the value 1, so the other field at once
     * shows the equivalent of one unit. Tapping the active field does nothing.
     */
    fun onCurrentViewChange(it: View) {
        if (currentTextView == it) return
        if (it is TextView) {
            it.text = "1"

            it.setTextColor(getColor(R.color.colorPrimary))
            currentTextView.setTextColor(getColor(R.color.app_color_black))

            currentTextView = it
            recalculate()
        }
    }

    fun onNumberClick(view: View) {
        // Buttons are told apart by their visible label, and keypad children that are not
        // TextViews are ignored.
        val tag = (view as? TextView)?.text ?: return
        val pm = packageManager
        // Each press gives a 90 ms haptic pulse, with amplitude 150 on API 26 and newer. This
        // happens only if the vibrate permission is granted and the device has a vibrator.
        if (pm.checkPermission(Manifest.permission.VIBRATE, packageName) == PackageManager.PERMISSION_GRANTED) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    val vibrationEffect = VibrationEffect.createOneShot(90L, 150)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    vibrator.vibrate(90L)
                }
            }
        }

        if (tag == ".") {
            // A second dot is refused, and no recalculation follows because the value is
            // unchanged.
            if (!currentTextView.text.contains(".")) {
                currentTextView.append(".")
            }
        }else if (tag == "AC") {
            // Clears both fields but keeps the same active field.
            resetDisplay()
        }
        else if (tag == "DEL") {
            // A single character falls back to "0", so "5" becomes "0".
            if (currentTextView.text.length > 1) {
                currentTextView.text = currentTextView.text.subSequence(0, currentTextView.text.length - 1).toString()
            } else {
                currentTextView.text = "0"
            }
            recalculate()
        } else {

            val content = currentTextView.text.toString()
            val dotStartIndex= content.indexOf(".")
            // Digits are only accepted while the input is at most 13 characters long
            // and has fewer than 4 decimal places
            if (content.length <= 13) {

                when {
                    // A lone "0" is replaced rather than extended, which avoids a leading zero.
                    // "0." does not match here because it contains a dot.
                    content == "0" -> {
                        currentTextView.text = tag
                        recalculate()
                    }
                    dotStartIndex != -1 -> {
                        val decimalPart = content.substring(dotStartIndex + 1)
                        if (decimalPart.length < 4) {
                            currentTextView.append(tag)
                            recalculate()
                        }
                    }
                    else -> {
                        currentTextView.append(tag)
                        recalculate()
                    }
                }
            }
        }
        println("$tag click")
    }

}
