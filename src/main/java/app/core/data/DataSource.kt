// Channels through which the tab fragments ask the host activity to show a fragment.
package app.core.data

import androidx.lifecycle.MutableLiveData
import app.base.lib.event.FragmentEvent
import app.core.ocr.OcrRequest

interface DataSource {
    val fragmentEvent: MutableLiveData<FragmentEvent>
    val ocrRequest: MutableLiveData<OcrRequest>
}
