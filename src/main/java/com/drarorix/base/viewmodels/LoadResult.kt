/*
 * Tags nullable data with a LoadState; each companion factory fixes one of three states.
 */
package com.drarorix.base.viewmodels

/**
 * Both fields are read-only, so a change of state needs a new instance.
 */
class LoadResult<T>(val state: LoadState, val data: T?) {

    companion object {
        fun <T> loading(data: T?): LoadResult<T> {
            return LoadResult(LoadState.LOADING, data)
        }

        fun <T> cache(data: T?): LoadResult<T> {
            return LoadResult(LoadState.CACHED, data)
        }

        fun <T> complate(data: T?): LoadResult<T> {
            return LoadResult(LoadState.COMPLATE, data)
        }
    }


}
