/*
 * Collects feedback text and a second text field, then sends them through FeedBackVM while keeping
 * a per-day count of successful sends in preferences. submitFeedback rejects blank text and
 * refuses to send once today's count reaches 5. The loadState observer shows or hides a loading
 * view. The restResult observer either raises the stored count by one after a success or offers a
 * retry snackbar after a failure. The counter is a string "<date>_<count>" read and parsed the
 * same way in both places.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.config.ViewIds
import app.engine.AppPrefs
import ui.base.StatusBarStyle
import com.drarorix.base.viewmodels.FeedBackVM
import com.google.android.material.snackbar.Snackbar
import com.brivaza.translate_ko.R
import com.drarorix.base.viewmodels.LoadState
import com.brivaza.base.utils.YMD

class FeedbackActivity : KorActivity() {
    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.Styles.TRANS_LIGHT
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    private val viewModel: FeedBackVM by viewModels()

    // The delegated property already has a JVM getter named getViewModel.
    @JvmName("obtainViewModel")
    fun getViewModel(): FeedBackVM {
        return viewModel
    }

    override fun initView() {
        // Any state other than LOADING hides the loading view, so both finished and failed loads
        // clear it.
        getViewModel().loadState.observe(this, Observer {
            println("state=$it")
            if (it == LoadState.LOADING) {
                showLoading(null, false)
            } else {
                hideLoading()
            }
        })
        getViewModel().restResult.observe(this, Observer {
            println(it)
            // A null result is only logged. It neither counts as a submission nor triggers a
            // retry.
            if (it == null) {
                println("$it is null")
            } else {
                if (it.success) {
                    Toast.makeText(this, "感谢您的反馈，我们会努力优化。", Toast.LENGTH_SHORT).show()
                    val key = System.currentTimeMillis().YMD
                    val prefs = AppPrefs.prefs
                    var statics = ""
                    // If reading the stored value throws, the key is removed so later reads start
                    // over from the empty default.
                    try {
                        val stored = prefs.prefs.getString("feedback_statics", "")
                        if (stored != null) {
                            statics = stored
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        prefs.removeKey("feedback_statics")
                    }
                    // With today's key K and a stored value "K_3", skipping K plus the underscore
                    // leaves "3", so count is 3 and "K_4" is written. A value from another day, or
                    // a suffix that is not a number, gives 0, so the count restarts at 1.
                    val count = if (statics.startsWith(key)) {
                        val subStr = statics.subSequence(key.length + 1, statics.length).toString()
                        try {
                            subStr.toInt()
                        } catch (e: NumberFormatException) {
                            0
                        }
                    } else {
                        0
                    }
                    val editor = AppPrefs.prefs.prefs.edit()
                    editor.putString("feedback_statics", "${key}_${count + 1}")
                    // commit writes synchronously, so the new count is in place before the next
                    // submitFeedback reads it.
                    editor.commit()
                } else {
                    val view = findViewById<TextView>(ViewIds.tv_top_title)
                    val snackbar = Snackbar.make(view, "请求失败,请重试", Snackbar.LENGTH_SHORT)
                    // The retry runs submitFeedback again, so the blank-text check and the daily
                    // limit are applied afresh to the current field contents.
                    snackbar.setAction("重试") {
                        retrySubmit()
                    }
                    snackbar.show()
                    it.error?.printStackTrace()
                }
            }
        })


        findViewById<Button>(ViewIds.btn_feedback_perform).setOnClickListener(this::onSubmitClick)
    }

    private fun retrySubmit() {
        submitFeedback()
    }

    private fun onSubmitClick(view: View) {
        submitFeedback()
    }

    fun submitFeedback() {
        // The text is trimmed only for the blank check. The value actually sent, read below, keeps
        // its surrounding whitespace.
        val info = findViewById<EditText>(ViewIds.et_feedback_info).text
        if (info.trim().isEmpty()) {
            Toast.makeText(this, "请填写您的建议或您遇到的问题", Toast.LENGTH_SHORT).show()
            return
        }
        // "feedback_statics" holds "<date>_<count>" of today's successful submissions
        val key = System.currentTimeMillis().YMD
        val prefs = AppPrefs.prefs
        var statics = ""
        try {
            val stored = prefs.prefs.getString("feedback_statics", "")
            if (stored != null) {
                statics = stored
            }
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.removeKey("feedback_statics")
        }
        val count = if (statics.startsWith(key)) {
            val subStr = statics.subSequence(key.length + 1, statics.length).toString()
            try {
                subStr.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        } else {
            0
        }
        // Only successful sends are counted, so the sixth attempt after five successes on the same
        // day is refused without a request being made.
        if (count >= 5) {
            Toast.makeText(this, "亲，提交的太频繁了，服务器休息一下~", Toast.LENGTH_SHORT).show()
            return
        }
        val viewModel = getViewModel()
        val feedbackInfo = findViewById<EditText>(ViewIds.et_feedback_info).text.toString()
        val feedbackAddress = findViewById<EditText>(ViewIds.et_feedback_address).text.toString()
        viewModel.feedBack(feedbackInfo, feedbackAddress)

    }
}
