package com.drarorix.base.utils

import androidx.annotation.MainThread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Adapts any callback based asynchronous API to a suspend function whose completion/exception is based on invocation of callback.
 * When the coroutine is cancelled, [Task.cancle] will be invoked.
 */
object CallbackToSuspend {
    interface AdaptCallback<T>{
        fun onSuccess(t: T)
        fun onFail(exception: Exception)
        fun cancle() {}
    }
    /**
     * You would extend this interface and implement [run] method in your own way so that based on [AdaptCallback] passed to [run] method
     * @param T result type of the async API operation.
     */
    interface Task<T> {
        /**
         * @param callback when async api succeeds, this callback should be notified with success when async API completes, when fail  this callback should be notified with exceptions.
         */
        @MainThread
        fun run(callback: AdaptCallback<T>)

        fun cancle()

        /**
         * This function actually behave like an ordinary suspend function,
         */
        suspend fun <Y> adapt(convert: (T?, Exception?) -> Y): Y {
            val deferred: CompletableDeferred<T> = CompletableDeferred()
            val adaptCallback: AdaptCallback<T> = object : AdaptCallback<T>{
                override fun onSuccess(t: T) {
                    deferred.complete(t)
                }

                override fun onFail(exception: Exception) {
                    deferred.completeExceptionally(exception)
                }
            }


            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    cancle()
                }
            }

            run(adaptCallback)

            return try {
                val result = deferred.await()
                convert(result, null)
            } catch (e: CancellationException) {
                deferred.cancel(e)
                throw e
            } catch (e: Exception) {
                convert(null, e)
            }
        }
    }
}
