package com.brivaza.translate_ko.ui.viewcontroller

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.brivaza.translate_ko.R
import com.drarorix.base.common.Language
import com.drarorix.base.manager.TTSManager
import com.drarorix.base.manager.TTSState

class TTSViewContorller(
    var view: View,
    var ttsManager: TTSManager,
    var text: String,
    var language: Language
) :
    TTSController {


    var pb: View
    var soundIcon: ImageView

    init {
        pb = view.findViewById(R.id.pb_tts)
        soundIcon = view.findViewById(R.id.iv_tts_play)
        soundIcon.setOnClickListener {
            // Registers this controller on every click, just before makeVoice, so the state
            // changes for this request reach this view.
            // A controller that held the slot before is returned to idle, as it gets no more
            // state changes.
            (ttsManager.stateListener as? TTSController)?.takeIf { it !== this }?.normal()
            ttsManager.stateListener = this
            ttsManager.makeVoice(text, language)
        }
        // Starts idle: icon shown, progress hidden, icon not selected.
        normal()
    }

    override fun stateChanged(state: TTSState, msg: String) {
        super.stateChanged(state, msg)
    }

    override fun loading() {
        soundIcon.visibility = View.GONE
        pb.visibility = View.VISIBLE
    }

    override fun normal() {
        soundIcon.visibility = View.VISIBLE
        pb.visibility = View.GONE
        soundIcon.isSelected = false
    }

    override fun playing() {
        soundIcon.visibility = View.VISIBLE
        pb.visibility = View.GONE
        soundIcon.isSelected = true
    }

    override fun error(msg: String) {
        // Returns to idle before showing the message, so the play icon is visible again after a
        // failure.
        normal()
        Toast.makeText(view.context, msg, Toast.LENGTH_SHORT).show()
    }
}
