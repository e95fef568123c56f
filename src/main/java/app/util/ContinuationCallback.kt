/*
 * Bridges ResultCallback to a suspended coroutine: success resumes it with the result, and failure
 * resumes it by throwing the exception.
 */
package app.util

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback(private val continuation: CancellableContinuation<Any?>):ResultCallback<Any?> {
    @Suppress("Unchecked_Cast")
    override fun onSuccess(result: Any?) {
        continuation.resume(result);
    }
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception);
    }
}
