/*
 * Holds a paging position and its totals, and builds request pages for the next page or the first
 * page.
 */
package com.brivaza.translate_ko.repos.net

import androidx.annotation.Keep

@Keep
open class Page(current: Int = 1, pages: Int = 0, size: Int = 30, total: Int = 0) {
    var current = current
    val size = size
    val pages = pages
    val total = total
    /**
     * Pages built by next or refresh carry zero pages, so this is false for them.
     */
    fun hasMore() = current < pages
    fun next(): Page {
        return Page(current + 1, 0, size, 0)
    }

    fun refresh(): Page {
        return Page(1, 0, size, 0)
    }
}
