/*
 * Callback that receives a fragment and its replace flag from EditTrigger.
 */
package com.brivaza.translate_ko.ui.fragments

import ui.base.BaseFragment

interface FragmentTriggerListener {

    fun onTrigger(fragment: BaseFragment, replace: Boolean)

}
