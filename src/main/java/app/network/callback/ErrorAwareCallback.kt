/*
 * Bridges a Retrofit callback to a CompletableDeferred. Transport failures, non-2xx responses (as
 * HttpException) and successful responses with a null body (as NullPointerException) complete it
 * exceptionally; only a successful non-null body completes it normally.
 */
package app.network.callback

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ErrorAwareCallback(private val deferred: CompletableDeferred<Any>) :
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        deferred.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                deferred.complete(body)
            } else {
                deferred.completeExceptionally(NullPointerException("Response body was null"))
            }
        } else {
            deferred.completeExceptionally(HttpException(response))
        }
    }
}
