/*
 * Loads the order list page by page. A refresh replaces the list and drives the shared loading
 * state, while loading more appends records and reports through loadMoreState. The page field is
 * replaced only by the page a successful response returns, so each next() builds on the last
 * successful load.
 */
package com.brivaza.translate_ko.vms

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodels.LoadViewModel
import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.net.Page
import kotlinx.coroutines.launch

class OrdersVm : LoadViewModel() {
    val orders = MutableLiveData<List<Orders>?>()

    var page: Page = Page()

    // 0: idle, 1: loading more, 2: loading more failed
    val loadMoreState = MutableLiveData<Int>(0)

    fun loadList(more: Boolean) {
        // This local page is only the request; the field is left alone on failure, so a failed
        // load-more is retried from the same page.
        @Suppress("NAME_SHADOWING") val page = if (more) {
            page.next()
        } else {
            page.refresh()
        }
        if (more) {
            loadMoreState.postValue(1)
        } else {
            setLoading()
        }
        viewModelScope.launch {
            val rest = KoAppNetRepo.orderList(page)
            if (rest.isSuccess()) {
                val xpage = rest.value!!
                this@OrdersVm.page = xpage.getPage()
                if (more) {
                    // A null list counts as empty, so loading more before any refresh still starts
                    // a list.
                    val old = orders.value ?: emptyList()
                    val m = old.toMutableList()
                    m.addAll(xpage.records)
                    orders.postValue(m)
                    loadMoreState.postValue(0)
                } else {
                    orders.postValue(xpage.records)
                    setLoadResult()
                }
            } else {
                // Cancelled requests skip the toast but still reset the loading state.
                if (!rest.isCancle()) {
                    Toast.makeText(App.getContext(), rest.msg, Toast.LENGTH_SHORT).show()
                }
                if (more) {
                    loadMoreState.postValue(2)
                } else {
                    setLoadResult()
                }
            }
        }
    }
}
