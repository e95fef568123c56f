/*
 * Callback that receives each TTS state change together with a message string.
 */
package app.engine

import com.drarorix.base.manager.TTSState

interface TtsStateListener {
    fun onStateChanged(state: TTSState, message: String)
}
