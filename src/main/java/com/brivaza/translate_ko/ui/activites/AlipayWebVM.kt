package com.brivaza.translate_ko.ui.activites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AlipayWebVM : ViewModel() {
    /**
     * Starts false, so observers see the payment as unfinished until something sets true.
     */
    val payFinished = MutableLiveData<Boolean>(false)

    /**
     * Set true once the Alipay SDK has taken over the pay URL; the activity then offers its
     * "payment finished?" dialog.
     */
    val showDialog = MutableLiveData<Boolean>(false)
    val paying get() = showDialog
}
