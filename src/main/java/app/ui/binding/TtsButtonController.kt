/*
 * Drives a play button and progress bar from speech playback states. bind attaches the row view
 * and a click handler. A click registers this object as the player's listener and asks the player
 * to voice the item. Each state callback then toggles the views. Only the most recently bound view
 * is updated, because rootView is replaced on every bind.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import app.config.ViewIds
import app.engine.TtsStateListener
import com.drarorix.base.manager.SoundPlayer
import com.drarorix.base.manager.TTSState

class TtsButtonController<T>(private val ttsManager: SoundPlayer<T>) : TtsStateListener {
    private var rootView: View? = null

    override fun onStateChanged(state: TTSState, msg: String) {
        when (state) {
            TTSState.PLAY_FINISH -> {
                resetPlayButton()
            }
            TTSState.PLAY_START -> {
                rootView?.apply {
                    findViewById<ImageView>(ViewIds.iv_tts_play).visibility = View.VISIBLE
                    findViewById<ImageView>(ViewIds.iv_tts_play).isSelected = true
                    findViewById<ProgressBar>(ViewIds.pb_tts).visibility = View.GONE
                }
            }
            // START hides the button behind the progress bar. PLAY_START swaps them back and marks
            // the button selected to show it is playing.
            TTSState.START -> {
                rootView?.apply {
                    findViewById<ImageView>(ViewIds.iv_tts_play).visibility = View.GONE
                    findViewById<ProgressBar>(ViewIds.pb_tts).visibility = View.VISIBLE
                }
            }
            TTSState.ERROR -> {
                resetPlayButton()
                // The player's message is shown as a short toast, and only if the view still has a
                // context.
                rootView?.run { context?.apply { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() } }
            }
            else -> {}
        }
    }

    fun bind(view: View, itemData: T) {
        rootView = view
        view.findViewById<ImageView>(ViewIds.iv_tts_play).setOnClickListener { v ->
            onPlayClicked(itemData, v)
        }
        resetPlayButton()
    }

    private fun onPlayClicked(itemData: T, v: View) {
        ttsManager.setListener(this)
        ttsManager.makeVoice(itemData)
    }

    /**
     * Restores the idle look: the button is visible and unselected and the progress bar is hidden.
     * It does nothing before the first bind.
     */
    fun resetPlayButton() {
        rootView?.apply {
            findViewById<ImageView>(ViewIds.iv_tts_play).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_tts_play).isSelected = false
            findViewById<ProgressBar>(ViewIds.pb_tts).visibility = View.GONE
        }
    }
}
