package com.drarorix.base.common

import androidx.annotation.Keep
import java.util.concurrent.CancellationException

@Keep
class Rest<T>(
    var value: T?,
    var msg: String = "",
    var deverMsg: String? = null,
    var error: Throwable? = null
) {

    fun eq(o: T?) = o == value

    fun isCancle(): Boolean = error is CancellationException

    /**
     * Success means only a non-null value, so success(null) still reports failure.
     */
    fun isSuccess(): Boolean = value != null

    companion object {
        fun <T> success(o: T): Rest<T> = Rest<T>(o)

        fun <T> fail(e: Throwable? = null, msg: String = "", deverMsg: String? = null): Rest<T> =
            Rest<T>(null, msg, deverMsg, e)

        fun <T> copyMeta(result: Rest<out Any?>): Rest<T> =
            Rest<T>(null, result.msg, result.deverMsg, result.error)
    }
}
