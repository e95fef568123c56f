/*
 * Holds the paying flag. It starts false, so observers see false until true is posted.
 */
package app.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayViewModel : ViewModel() {
    val paying = MutableLiveData<Boolean>(false)
}
