package com.brivaza.translate_ko.vms

import android.widget.Toast
import androidx.activity.ComponentActivity
import app.viewmodels.LoadViewModel
import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.net.Page
import f.a0.t
import app.lifecycle.r

class OrdersVm : LoadViewModel() {
    val orders = r<List<Orders>?>()

    var page: Page = Page()

    // 0: idle, 1: loading more, 2: loading more failed
    val loadMoreState = r<Int>(0)

    fun loadList(more: Boolean) {
        // Only the requested page is computed here; the field is replaced solely by the server's
        // page on success, so a failed request never advances paging.
        @Suppress("NAME_SHADOWING") val page = if (more) {
            page.next()
        } else {
            page.refresh()
        }
        if (more) {
            loadMoreState.m(1)
        } else {
            setLoading()
        }
        t.E2(ComponentActivity.c.p0(this)) {
            val rest = KoAppNetRepo.orderList(page)
            if (rest.isSuccess) {
                val xpage = rest.value!!
                this@OrdersVm.page = xpage.page
                if (more) {
                    // New records are appended after the current list; a null list counts as
                    // empty.
                    val old = orders.d() ?: emptyList()
                    val m = old.toMutableList()
                    m.addAll(xpage.records)
                    orders.m(m)
                    loadMoreState.m(0)
                } else {
                    orders.m(xpage.records)
                    setLoaded()
                }
            } else {
                // Cancelled requests skip the toast but still reset the loading state.
                if (!rest.isCancle) {
                    Toast.makeText(App.getContext(), rest.msg, Toast.LENGTH_SHORT).show()
                }
                if (more) {
                    loadMoreState.m(2)
                } else {
                    setLoaded()
                }
            }
        }
    }
}
