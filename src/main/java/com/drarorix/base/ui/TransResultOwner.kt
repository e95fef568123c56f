/*
 * Declares what a loading-capable host supplies for translation results: a TTS manager, a child
 * fragment manager and a lifecycle owner.
 */
package com.drarorix.base.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.drarorix.base.manager.TTSManager

interface TransResultOwner: UILoadingable {
    fun ttsManager(): TTSManager
    fun getChildFragmentManager(): FragmentManager
    fun getTransLifecycleOwner(): LifecycleOwner
}
