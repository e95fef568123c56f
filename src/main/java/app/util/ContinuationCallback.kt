package app.util

class ContinuationCallback(private val continuation: j.a.t<Any?>):ResultCallback<Any?> {
    @Suppress("Unchecked_Cast")
    override fun onSuccess(result: Any?) {
        continuation.M(result);
    }
    override fun onFailure(exception: Exception) {
        continuation.L(exception);
    }
}
