// Stand-in for the Android_CN_OAID library (not served). The OAID comes from a phone maker's
// identifier service, which this host has none of, so every request ends in the error callback.
package com.github.gzuliyujiang.oaid

import android.content.Context

object DeviceID {
    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        getter.onOAIDGetError(UnsupportedOperationException("no OAID provider on this device"))
    }
}
