package app.pay.ui

import app.lifecycle.r
import app.viewmodels.LoadViewModel
import com.brivaza.translate_ko.repos.sso.model.VipBean

class VipListViewModel : LoadViewModel() {
    val vipList = r<List<VipBean>>()
}
