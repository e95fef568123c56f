/*
 * Awaits a coroutine Deferred and returns a Rest result, turning thrown exceptions into Rest.fail
 * instead of propagating them; fromDeferred maps the awaited value through convert, and
 * respFromDeferred wraps it with Rest.success.
 */
package com.brivaza.base.bean

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

import retrofit2.HttpException

suspend inline fun <X : Any, Y : Any> fromDeferred(
  d: () -> Deferred<X>,
  convert: X.() -> Rest<Y?>,
  error: (Exception) -> Rest<Y?> = {
    Rest.fail(it, "失败", it.message ?: "")
  }
): Rest<Y?> {
  return try {
    d().await().convert()
  } catch (e: CancellationException) {
    e.printStackTrace()
    Rest.fail(e, "已取消", e.message)
  } catch (e: Exception) {
    error(e)
  }
}

suspend inline fun <T> respFromDeferred(d: (() -> Deferred<T?>)): Rest<T?> {
  return try {
    Rest.success(d().await())
  } catch (e: HttpException) {
    Rest.fail(e, e.message ?: "")
  } catch (e: Exception) {
    e.printStackTrace()
    //网络错误
    Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
  }
}

suspend inline fun <X : Any, Y : Any> fromDeferred(
  d: Deferred<X>,
  convert: X.() -> Rest<Y?>,
  error: (Exception) -> Rest<Y?> = {
    Rest.fail(it, "失败", it.message ?: "")
  }
): Rest<Y?> {
  return try {
    d.await().convert()
  } catch (e: CancellationException) {
    e.printStackTrace()
    Rest.fail(e, "已取消", e.message)
  } catch (e: Exception) {
    error(e)
  }
}
