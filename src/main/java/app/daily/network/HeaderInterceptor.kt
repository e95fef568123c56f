/*
 * Interceptor that copies each outgoing request, adds channel name, version code and package name
 * headers taken from the app context, and passes it on.
 */
package app.daily.network

import app.core.AppHolder
import common.util.CommonUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * HeaderInterceptor
 *
 */
class HeaderInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val original: Request = chain.request()
    // newBuilder keeps the original URL, method, body and headers, and addHeader appends rather
    // than replacing a header of the same name.
    val requestBuilder: Request.Builder = original.newBuilder()
    requestBuilder.apply {

      val context = AppHolder.context

      // channel name
      addHeader("channelName", CommonUtils.getChannelName(context))

      // version code
      addHeader("version", CommonUtils.getVersionCode(context).toString())

      // packageName
      addHeader("packageName", context.packageName)

    }
    val request: Request = requestBuilder.build()
    return chain.proceed(request)
  }
}
