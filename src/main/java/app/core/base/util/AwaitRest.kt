// Suspends on a callback-based Fetcher until it reports; cancelling the coroutine cancels the fetch.
package app.core.base.util

import app.util.Fetcher
import app.util.ResultCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs the fetch and hands its result (or its exception) to convert, like CallbackToSuspend's adapt.
 */
suspend fun <T, Y> Fetcher<T>.awaitRest(convert: (T?, Exception?) -> Y): Y {
    val deferred: CompletableDeferred<T> = CompletableDeferred()
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            cancel()
        }
    }
    fetch(object : ResultCallback<T> {
        override fun onSuccess(result: T) {
            deferred.complete(result)
        }

        override fun onFailure(exception: Exception) {
            deferred.completeExceptionally(exception)
        }
    })
    return try {
        convert(deferred.await(), null)
    } catch (e: CancellationException) {
        deferred.cancel()
        throw e
    } catch (e: Exception) {
        convert(null, e)
    }
}
