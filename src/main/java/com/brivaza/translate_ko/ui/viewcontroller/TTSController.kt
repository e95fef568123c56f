/*
 * Turns TTS manager state changes into four UI callbacks, so implementers only describe how the
 * loading, playing, error and idle states look.
 */
package com.brivaza.translate_ko.ui.viewcontroller

import com.drarorix.base.manager.TTSState
import com.drarorix.base.manager.TTSStateListener

interface TTSController:TTSStateListener {

    override fun stateChanged(state: TTSState, msg: String) {
        when (state) {
            TTSState.START -> loading()
            TTSState.PLAY_START -> playing()
            TTSState.ERROR -> error(msg)
            // Any other state leaves the view as it is.
            TTSState.PLAY_FINISH->normal()
            else -> {
            }
        }
    }

    fun loading()
    fun normal()
    fun playing()
    fun error(msg: String)
}
