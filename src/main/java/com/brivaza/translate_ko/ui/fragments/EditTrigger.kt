/*
 * Forwards a fragment and replace flag to the current listener, and does nothing while none is
 * set.
 */
package com.brivaza.translate_ko.ui.fragments

import ui.base.BaseFragment

class EditTrigger {

    var editTriggerListener: FragmentTriggerListener? = null

    fun onTrigger(fragment: BaseFragment, replace: Boolean = false) {
        editTriggerListener?.onTrigger(fragment, replace)
    }

}
