// Host-activity view model through which a fragment (ImageTransFm) hands the next fragment to show.
package com.drarorix.base.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.lib.event.FragmentEvent

class FMVM : ViewModel() {
    val fragmentLD = MutableLiveData<FragmentEvent>()
}
