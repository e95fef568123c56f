/*
 * Defines the audio rich-text type and its view holder, which shows a title, a play button, a
 * loading spinner and a progress bar for one RichCell. bind wires the play button to onPlayClick
 * and shows or hides the title. onPlayClick either pauses a playing SoundPlayer, or registers the
 * holder as its listener, hooks up progress updates and asks it to make the voice for the cell's
 * data. The player then reports TTSState changes through onStateChanged, which records the state
 * and swaps the button, spinner and icons. A click has no effect while player is null.
 */
package com.brivaza.translate_ko.richtext

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.config.ViewIds
import app.richtext.RichHolder
import app.richtext.RichType
import app.engine.TtsStateListener
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.manager.SoundPlayer
import com.drarorix.base.manager.TTSState

/**
 * Rich text type for audio cells: a play button, a loading indicator and a progress bar.
 */
object AUDIO : RichType("audio", 5, R.layout.rich_audio) {

    /**
     * Each created cell view gets its own AudioHolder, so playback state is kept per holder.
     */
    override fun createHolder(view: View): RichHolder = AudioHolder(view)

    /**
     * Implements TtsStateListener so the player it drives can report state changes back to this
     * holder.
     */
    class AudioHolder(view: View) : RichHolder(view), TtsStateListener {
        // Last state the player reported; onPlayClick reads it to choose between pausing and
        // starting.
        var ttsState: TTSState = TTSState.IDEL
        // While null, clicks neither pause nor start playback.
        var player: SoundPlayer<String>? = null


        init {
            // With a max of 100, a progress value of 40 fills the bar to 40 percent.
            itemView.findViewById<ProgressBar>(ViewIds.pb_rich_audio_progress).let {
                it.max = 100
            }
        }

        // PAUSE and other states without a branch are still stored in ttsState but leave the views
        // unchanged.
        override fun onStateChanged(state: TTSState, msg: String) {
            ttsState = state
            when (state) {
                // The spinner replaces the button while audio is prepared; INVISIBLE keeps the
                // button's space so the layout does not shift.
                TTSState.PLAY_PREPARE -> {
                    itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).visibility = View.INVISIBLE
                    itemView.findViewById<ProgressBar>(ViewIds.pb_sound_loading).visibility = View.VISIBLE
                }
                TTSState.PLAY_START -> {
                    itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).let {
                        it.visibility = View.VISIBLE
                        it.setImageResource(R.drawable.icon_play_sound)
                    }
                    itemView.findViewById<ProgressBar>(ViewIds.pb_sound_loading).visibility = View.GONE
                }

                // Only the icon changes; spinner visibility stays as the earlier states left it.
                TTSState.PLAY_FINISH -> {
                    itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).let {
                        it.setImageResource(R.drawable.icon_play_sound_unselected)
                    }
                }
                // The toast uses the application context rather than the holder's view.
                TTSState.ERROR -> {
                    itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).let {
                        it.setImageResource(R.drawable.icon_play_sound_unselected)
                    }
                    Toast.makeText(App.getContext(), "播放失败", Toast.LENGTH_SHORT).show()
                }
                // Undoes the PLAY_PREPARE swap: button visible, spinner gone, unplayed icon.
                TTSState.DOWNLOAD_FAIL -> {
                    itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).let {
                        it.visibility = View.VISIBLE
                    }
                    itemView.findViewById<ProgressBar>(ViewIds.pb_sound_loading).visibility = View.GONE
                    itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).let {
                        it.setImageResource(R.drawable.icon_play_sound_unselected)
                    }
                }
                else->{

                }
            }
        }
        // Runs on every bind, so the click listener is replaced and captures the current cell.
        override fun bind(data: RichCell) {

            itemView.findViewById<ImageView>(ViewIds.btn_rich_audio_play).setOnClickListener {
                onPlayClick(this, data, it)
            }

            // If extdata is null or has no title key, the label is hidden with GONE so it takes no
            // space.
            val title = data.extdata?.get("title")
            if (title != null) {
                itemView.findViewById<TextView>(ViewIds.tv_rich_audio_title).let {
                    it.text = title
                    it.visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<TextView>(ViewIds.tv_rich_audio_title).let {
                    it.visibility = View.GONE
                }
            }

        }


        companion object {
            fun onPlayClick(holder: AudioHolder, data: RichCell, view: View) {
                // During playback, pauses the media player directly, clears its playing flag and
                // then broadcasts PAUSE through the player.
                if (holder.ttsState == TTSState.PLAY_START) {
                    holder.player?.let {
                        val voicePlayer = it.voicePlayer
                        val mediaPlayer = voicePlayer.mediaPlayer
                        if (mediaPlayer != null) {
                            mediaPlayer.pause()
                            voicePlayer.isPlaying = false
                        }
                        it.notifyState(TTSState.PAUSE, "暂停")
                    }
                } else if (!holder.ttsState.palying) {
                    holder.player?.let {
                        // The listener and the progress callback are set before makeVoice, so the
                        // first events already reach this holder.
                        it.setListener(holder)
                        it.progressCallback = { type, text, progress ->
                            println("AUDIO:onProgress=$progress")
                            holder.itemView.findViewById<ProgressBar>(ViewIds.pb_rich_audio_progress).progress = progress
                        }
                        it.makeVoice(data.data)
                    }
                }
            }
        }

    }


}
