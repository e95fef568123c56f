/*
 * Wraps one result value with a status code, message, debug message and error, where code 0 means
 * success and any other code means failure with a null value. The companion factories build each
 * case, and fail(rest) copies a failure's code, messages and error under another value type.
 */
package com.brivaza.base.bean

import androidx.annotation.Keep
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * 数据类
 * 支持无效值，使用泛型，因此默认值需要为null
 * @property value T 数据实体
 * @property code Int 状态码
 * @property msg String 信息
 * @property deverMsg String 调试信息
 * @property error Throwable? 错误
 * @property isSuccess Boolean
 */
@Keep
class Rest<T>(
    val value: T?,
    val code: Int,
    val msg: String = "",
    val deverMsg: String? = null,
    val error: Throwable? = null
) {
    /**
     * Computed once at construction from code, so it stays fixed for the object's life.
     */
    val isSuccess = code == CODE_SUCCESS

    var canRetry: Boolean = false

    fun eq(v: T?): Boolean = v == value

    fun isCancel() = error is CancellationException

    override fun toString(): String =
        "Rest(value=$value, msg='$msg', deverMsg=$deverMsg, error=$error), isSuccess=$isSuccess"

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        @JvmStatic
        fun <T> success(v: T?): Rest<T> = Rest(v, CODE_SUCCESS)

        @JvmStatic
        fun <T> fromValue(v: T?, msg: String): Rest<T> =
            if (v != null) success(v) else failWithMessage(msg = msg)

        fun <T> failWithMessage(e: HttpException? = null, msg: String): Rest<T> = fail(e, msg, null)

        fun <T> failWithCode(
            e: HttpException? = null,
            code: Int,
            msg: String,
            deverMsg: String? = null,
        ): Rest<T> = fail(e, code, msg, deverMsg)

        @JvmStatic
        fun <T> fail(e: Throwable? = null, msg: String = "", errMsg: String? = null): Rest<T> =
            Rest(null, CODE_ERROR, msg, errMsg, e)

        @JvmStatic
        fun <T> fail(e: Throwable? = null, code: Int, msg: String, errMsg: String? = null): Rest<T> {
            // Stops a failure from being built that isSuccess would report as a success.
            require(code != CODE_SUCCESS) { "code 不能是 0" }
            return Rest(null, code, msg, errMsg, e)
        }

        /**
         * Passes another result's failure on under a new value type.
         */
        @JvmStatic
        fun <T> fail(rest: Rest<*>): Rest<T> = Rest(null, rest.code, rest.msg, rest.deverMsg, rest.error)
    }
}
