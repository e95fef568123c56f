/*
 * Fans each lifecycle call out to every tracker in list, in list order, so several trackers behave
 * as one.
 */
package com.brivaza.base.tracker

import com.brivaza.base.ui.base.BaseFragment

class FragmentTrackerContainer(val list: List<FragmentTracker>) : FragmentTracker {
    override fun onCreateView(fragment: BaseFragment) {
        // An empty list makes each call a no-op.
        for(tracker in list) {
            tracker.onCreateView(fragment)
        }
    }

    override fun onPause(fragment: BaseFragment) {
        for(tracker in list) {
            tracker.onPause(fragment)
        }
    }

    override fun onResume(fragment: BaseFragment) {
        for(tracker in list) {
            tracker.onResume(fragment)
        }
    }
}
