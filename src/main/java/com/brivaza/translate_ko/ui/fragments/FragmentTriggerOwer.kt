/*
 * Lets its implementer hand out the EditTrigger that fires fragment requests.
 */
package com.brivaza.translate_ko.ui.fragments

interface FragmentTriggerOwer {

    fun getTriger(): EditTrigger

}
