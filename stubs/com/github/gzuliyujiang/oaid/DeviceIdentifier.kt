// Stand-in for the Android_CN_OAID library (not served): registration of the identifier SDK.
package com.github.gzuliyujiang.oaid

import android.app.Application

object DeviceIdentifier {
    @Volatile
    var registered = false
        private set

    @JvmStatic
    fun register(app: Application) {
        registered = true
    }
}
