/*
 * Awaits a deferred call and turns its NetResp envelope into a Rest. Server failures keep their
 * code and msg; thrown exceptions become Rest.fail with a user-facing message.
 */
package com.brivaza.base.bean

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.HttpException

suspend inline fun <reified T : Any, R : NetResp<T>> fromDeferred(crossinline d: () -> Deferred<R>): Rest<T> =
    try {
        d().await().let { r ->
            if (r.success) {
                // Null data never passes this check, so a success with null data becomes a
                // type-mismatch failure.
                if (r.data is T) {
                    Rest.success(r.data as T)
                } else {
                    Rest.fail(msg = "请求失败", errMsg = "类型不匹配, 需要的类型${T::class}, 返回的类型 ${r.data} ")
                }
            } else {
                Rest.fail(code = r.code, msg = r.msg, errMsg = "$r")
            }
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        when (e) {
            is HttpException -> {
                Rest.fail(e, e.code(), "数据异常")
            }
            else -> {
                Rest.fail(e, msg = "请求失败，请查看网络是否正常。", errMsg = e.message ?: "")
            }
        }
    }
