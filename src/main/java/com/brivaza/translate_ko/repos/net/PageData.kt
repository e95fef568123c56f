/*
 * Adds the fetched records to a page; getPage copies only the paging state.
 */
package com.brivaza.translate_ko.repos.net

import androidx.annotation.Keep

@Keep
class PageData<T>(val records: List<T>) : Page() {
    fun getPage(): Page = Page(current, pages, size, total)
}
