/*
 * Holds the flag that asks AlipayWebActivity to show its confirmation dialog.
 */
package com.brivaza.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AlipayWebVM : ViewModel() {

    /**
     * Starts false; AlipayWebActivity sets it to true after the SDK intercepts a payment URL.
     */
    val showDialog = MutableLiveData(false)
}
