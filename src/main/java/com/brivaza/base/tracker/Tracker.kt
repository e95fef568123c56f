/*
 * Exposes an optional FragmentTracker; callers must handle a null result.
 */
package com.brivaza.base.tracker

interface Tracker {
    fun fragment(): FragmentTracker?
}
