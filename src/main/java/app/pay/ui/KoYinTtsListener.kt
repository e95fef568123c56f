/*
 * Mirrors each speech-engine state change onto the detail screen's play icon. The icon is selected
 * exactly while the state reports playing, and msg is ignored.
 */
package app.pay.ui

import androidx.appcompat.widget.AppCompatImageView
import com.brivaza.translate_ko.ui.activites.KoYinDetailActivity
import com.drarorix.base.manager.TTSState
import app.config.ViewIds
import app.engine.TtsStateListener

class KoYinTtsListener(val activity: KoYinDetailActivity) : TtsStateListener {
    override fun onStateChanged(state: TTSState, msg: String) {
        activity.findViewById<AppCompatImageView>(ViewIds.iv_ko_yin_play).isSelected = state.palying
    }
}
