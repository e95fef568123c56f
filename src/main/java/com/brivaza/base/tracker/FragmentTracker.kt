/*
 * Fragment lifecycle hooks; onPause and onResume default to doing nothing.
 */
package com.brivaza.base.tracker

import com.brivaza.base.ui.base.BaseFragment

interface FragmentTracker {
    fun onCreateView(fragment: BaseFragment)

    fun onPause(fragment: BaseFragment) {}

    fun onResume(fragment: BaseFragment) {}
}
