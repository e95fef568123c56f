package com.brivaza.translate_ko.ui.activites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AlipayWebVM : ViewModel() {
    /**
     * Starts false, so observers see the payment as unfinished until something sets true.
     */
    val payFinished = MutableLiveData<Boolean>(false)
}
