/*
 * Awaits a Deferred network call and turns its outcome into a LoadRest or Rest value instead of
 * letting exceptions escape. A BaseResp counts as success only when ret is 0. Other ret values,
 * HTTP errors and other exceptions become failures carrying a user message, developer detail and
 * the cause.
 */
package com.drarorix.base.common

import com.drarorix.base.repositories.trans.BaseResp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.HttpException

suspend fun <T> fromDefered(deferred: Deferred<BaseResp<T>>): LoadRest<T> {
    return try {
        val resp = deferred.await()
        if (resp.ret == 0) {
            LoadRest(resp.data, RestState.SUCCESS, resp.msg, null, null)
        } else {
            // The whole response's toString goes into the developer detail, so the server's full
            // reply stays visible.
            LoadRest<T>(null, RestState.FAIL, resp.msg, resp.toString(), null)
        }
    } catch (e: HttpException) {
        LoadRest<T>(null, RestState.FAIL, e.message ?: "", null, e)
    } catch (e: Exception) {
        e.printStackTrace()
        LoadRest<T>(null, RestState.FAIL, "请求失败，请查看网络是否正常。", e.message ?: "", e)
    }
}

suspend fun <X, Y> fromDefered(deferred: Deferred<X>, block: (X) -> Rest<Y>): Rest<Y> {
    return try {
        block(deferred.await())
    } catch (cancel: CancellationException) {
        cancel.printStackTrace()
        Rest.fail(cancel, "已取消", cancel.message)
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
    }
}

suspend fun <T> respFromDefered(deferred: Deferred<T>): Rest<T> {
    return try {
        // The inner try catches only HttpException. Everything else reaches the outer catch, which
        // logs it and adds the network hint.
        try {
            Rest.success(deferred.await())
        } catch (e: HttpException) {
            Rest.fail(e, e.message ?: "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
    }
}

suspend fun <T> retFromDefered(deferred: Deferred<BaseResp<T>>): Rest<T> {
    return try {
        try {
            val resp = deferred.await()
            if (resp.ret == 0) {
                Rest.success(resp.data!!)
            } else {
                Rest.fail(msg = resp.msg, deverMsg = resp.toString())
            }
        } catch (cancel: CancellationException) {
            cancel.printStackTrace()
            Rest.fail(cancel, "已取消", cancel.message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message)
    }
}
