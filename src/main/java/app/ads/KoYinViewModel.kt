package app.ads

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.openadsdk.TTAdNative

class KoYinViewModel : ViewModel() {
    val resumedState = MutableLiveData(false)
    var ready = false
    /**
     * showState is true only when ready, resumed and finished all hold; ready is read but not
     * observed, so setting it alone does not update showState.
     */
    val showState = MediatorLiveData<Boolean>()
    val finishedState = MediatorLiveData<Boolean>()

    init {
        showState.addSource(resumedState) {
            onResumedChanged(it)
        }
        showState.addSource(finishedState) {
            onFinishedChanged(it)
        }
    }

    private fun onResumedChanged(value: Boolean) {
        showState.value = value && ready && finishedState.value == true
    }

    private fun onFinishedChanged(value: Boolean) {
        showState.value = value && ready && resumedState.value == true
    }

    var adNative: TTAdNative? = null
}
