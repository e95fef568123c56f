// Stand-in for SmartRefreshLayout (refresh-layout-kernel 2.0.5): the listener called when loading more starts.
package com.scwang.smart.refresh.layout.listener

import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: SmartRefreshLayout)
}
