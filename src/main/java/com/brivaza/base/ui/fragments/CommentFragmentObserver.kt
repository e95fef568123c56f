/*
 * Lifecycle observer that throws a NullPointerException on ON_RESUME, the event returned by
 * upTo(RESUMED), and removes itself from the source lifecycle on ON_DESTROY. It ignores every
 * other event.
 */
package com.brivaza.base.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class CommentFragmentObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            Lifecycle.Event.upTo(Lifecycle.State.RESUMED)?.equals(event) == true -> {
                throw NullPointerException()
            }
            event == Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
            }
        }
    }
}
