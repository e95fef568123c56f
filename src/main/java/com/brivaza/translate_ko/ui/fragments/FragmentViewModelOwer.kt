/*
 * Lets an activity expose its FMVM, whose fragmentLD receives fragment events.
 */
package com.brivaza.translate_ko.ui.fragments

import com.drarorix.base.viewmodels.FMVM

interface FragmentViewModelOwer {

    fun getViewModel(): FMVM

}
