/*
 * Watches package added or replaced broadcasts, and when the package matches apkInfo it deletes
 * the cached APK and invokes callback; it does nothing while apkInfo is null.
 */
package com.brivaza.base.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

internal class AppInstallReceiver : BroadcastReceiver() {

    var apkInfo: ApkFileInfo? = null

    /**
     * Told of the installed APK once its package is added or replaced.
     */
    var callback: ((ApkFileInfo) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent?) {
        val info = apkInfo ?: return
        intent ?: return
        val action = intent.action
        if (intent.action != Intent.ACTION_PACKAGE_REPLACED &&
            action != Intent.ACTION_PACKAGE_ADDED
        ) {
            return
        }
        // The broadcast carries the package name as the data URI's scheme-specific part, so
        // package:a.b compares as a.b.
        if (info.packageName != intent.data?.schemeSpecificPart) return
        if (info.cacheFile.delete()) {
            Log.d("AppInstallReceiver", "删除：${info.cacheFile}")
        }
        callback?.invoke(info)
    }
}
