/*
 * Pairs a mutable Properties table with result and message text LiveData, on top of load state.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import java.util.Properties

class PropertiesVm:LoadViewModel() {
    val properties = Properties()
    val resultText= MutableLiveData<String>()
    val messageText= MutableLiveData<String>()
}
