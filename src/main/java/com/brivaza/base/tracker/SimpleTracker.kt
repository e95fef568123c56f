/*
 * Tracker that just returns the FragmentTracker given at construction, possibly null.
 */
package com.brivaza.base.tracker

class SimpleTracker(val fragmentTracker: FragmentTracker?): Tracker {
    override fun fragment(): FragmentTracker? {
        return fragmentTracker
    }
}
