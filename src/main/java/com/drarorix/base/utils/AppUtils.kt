/*
 * Reads this app's own package data through PackageManager (label, version code, a manifest
 * meta-data value) and checks whether another package is installed.
 */
package com.drarorix.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.getAppName() = applicationInfo.loadLabel(packageManager).toString()

fun isInstall(context: Context, pkg: String) = try {
    context.packageManager.getApplicationInfo(pkg, 0) != null
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun getVersion(context: Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0)!!.run {
        // From Android P the long version code is cut to its low 32 bits by toInt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode.toInt() else versionCode
    }

/**
 * Falls back to "test" when the meta-data key is absent.
 */
fun getChannel(context: Context): String = getMetaData(context, "channal") ?: "test"

fun getMetaData(context: Context, key: String): String? = try {
    context.packageManager
        .getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )?.metaData?.get(key)?.toString()
} catch (e: PackageManager.NameNotFoundException) {
    null
}
