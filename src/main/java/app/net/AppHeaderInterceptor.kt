/*
 * Adds the channel name, version code and package name as headers to every request that passes
 * through this interceptor. All three values are read from AppHolder.context on each call.
 */
package app.net

import app.core.AppHolder
import common.util.CommonUtils
import okhttp3.Interceptor
import okhttp3.Response

class AppHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val chanelName = CommonUtils.getChannelName(AppHolder.context)
        val versionCode = CommonUtils.getVersionCode(AppHolder.context)
        val pkgName = AppHolder.context.packageName

        val request = chain.request()
        // header() replaces any existing header with the same name instead of adding a second one.
        val newRequest = request.newBuilder()
            .header("channelName", chanelName)
            .header("version", versionCode.toString())
            .header("packageName", pkgName)
            .build()

        return chain.proceed(newRequest)
    }

}
