package app.ads

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.openadsdk.TTAdNative

class KoYinViewModel : ViewModel() {
    val loadedState = MutableLiveData(false)
    var ready = false
    /**
     * showState is true only when ready, loaded and finished all hold; ready is read but not
     * observed, so setting it alone does not update showState.
     */
    val showState = MediatorLiveData<Boolean>()
    val finishedState = MediatorLiveData<Boolean>()

    init {
        showState.addSource(loadedState) {
            onLoadedChanged(it)
        }
        showState.addSource(finishedState) {
            onFinishedChanged(it)
        }
    }

    private fun onLoadedChanged(value: Boolean) {
        showState.value = value && ready && finishedState.value == true
    }

    private fun onFinishedChanged(value: Boolean) {
        showState.value = value && ready && loadedState.value == true
    }

    var adNative: TTAdNative? = null
}
