package com.brivaza.translate_ko.ui.fragments

import com.drarorix.base.ui.BaseFragment

class EditTrigger {

    var editTriggerListener: FragmentTriggerListener? = null

    /**
     * Does nothing until editTriggerListener is set, so the call is dropped.
     */
    fun onTrigger(fragment: BaseFragment, replace: Boolean = false) {
        editTriggerListener?.onTrigger(fragment, replace)
    }

}
