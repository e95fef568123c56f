// MainActivity's view model: one queue of fragment requests that MainActivity shows in R.id.fm_float_conatiner.
package app.common.core.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.lib.event.FragmentEvent
import app.core.data.DataSource
import app.core.ocr.OcrRequest

class MainViewModel : ViewModel(), DataSource {
    val fragmentRequest = MutableLiveData<FragmentEvent>()

    override val fragmentEvent: MutableLiveData<FragmentEvent>
        get() = fragmentRequest

    // OCR requests carry the image fragment to show, so they go through the same queue.
    override val ocrRequest: MutableLiveData<OcrRequest>
        get() = fragmentRequest
}
