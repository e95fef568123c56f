package com.brivaza.translate_ko.ui.fragments

import com.drarorix.base.ui.BaseFragment

interface FragmentTriggerListener {

    /**
     * Receives the fragment and replace flag passed to EditTrigger.onTrigger.
     */
    fun onTrigger(fragment: BaseFragment, replace: Boolean)

}
