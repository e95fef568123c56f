// Stand-in for SmartRefreshLayout (refresh-layout-kernel 2.0.5): the listener called when a refresh starts.
package com.scwang.smart.refresh.layout.listener

import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: SmartRefreshLayout)
}
