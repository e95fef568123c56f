/*
 * Completes the deferred with the whole Retrofit response, whatever its status or body, so callers
 * check errors themselves. Only transport failures complete it exceptionally.
 */
package app.network.callback

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawResponseCallback(private val deferred: CompletableDeferred<Response<Any>>) :
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        deferred.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        deferred.complete(response)
    }
}
