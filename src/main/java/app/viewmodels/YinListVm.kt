/*
 * Exposes a LiveData list of KoYin entries held in a var.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.translate_ko.repos.spell.KoYin

class YinListVm : ViewModel() {
    var yinList = MutableLiveData<List<KoYin>>()

}
