package com.drarorix.base.common

import androidx.annotation.Keep
import com.drarorix.base.MessageException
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

        /**
         * Fails with messages taken from e where none is given: msg falls back to e's message,
         * then to the network hint.
         */
        fun <T> failWithDefaults(
            e: Throwable? = null,
            msg: String = e?.message ?: "请求失败，请查看网络是否正常。",
            deverMsg: String? = e?.message
        ): Rest<T> = Rest<T>(null, msg, deverMsg, e)

        /**
         * Turns this error into a failed Rest. A MessageException gives its own msg and deverMsg;
         * a msg passed here wins over both.
         */
        fun <T> Throwable?.toRest(msg: String? = null): Rest<T> = Rest<T>(
            null,
            msg ?: (this as? MessageException)?.msg ?: this?.message ?: "",
            (this as? MessageException)?.deverMsg ?: this?.message,
            this
        )

        fun <T> copyMeta(result: Rest<out Any?>): Rest<T> =
            Rest<T>(null, result.msg, result.deverMsg, result.error)
    }
}
