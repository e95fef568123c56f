/*
 * Adds a LiveData holding a Rest-wrapped Orders result to LoadViewModel.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.drarorix.base.common.Rest

class OrdersViewModel : LoadViewModel() {

    val orders = MutableLiveData<Rest<Orders>>()
}
