/*
 * Adds a LiveData for the VIP list to LoadViewModel. It starts with no value.
 */
package app.pay.ui

import androidx.lifecycle.MutableLiveData
import app.viewmodels.LoadViewModel
import com.brivaza.translate_ko.repos.sso.model.VipBean

class VipListViewModel : LoadViewModel() {
    val vipList = MutableLiveData<List<VipBean>>()
}
