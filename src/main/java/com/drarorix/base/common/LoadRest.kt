/*
 * Wraps a loading result: a nullable value, a RestState, messages and an error, with flags read
 * from the state.
 */
package com.drarorix.base.common

import androidx.annotation.Keep
import java.util.concurrent.CancellationException

@Keep
class LoadRest<T>(
        var value: T?,
        var state: RestState,
        var msg: String = "",
        var deverMsg: String? = null,
        var error: Throwable? = null
) {
    /**
     * True for SUCCESS or FAIL, false for LOADING and any other state.
     */
    val complate
        get() = state == RestState.SUCCESS || state == RestState.FAIL

    val loading
        get() = state == RestState.LOADING

    val success
        get() = state == RestState.SUCCESS

    val isCancle
        get() = error is CancellationException

    /**
     * Checks only that value is non-null, regardless of state.
     */
    val isSuccess: Boolean
        get() = this.value != null

    companion object {}

    override fun toString(): String {
        return "success=$success, msg=$msg, value=$value" +
                " deverMsg:$deverMsg, error=$error"
    }

}
