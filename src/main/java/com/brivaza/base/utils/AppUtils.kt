/*
 * Reads package information through PackageManager: app label, install state and time, manifest
 * meta-data, version code and name, and the signing certificate bytes or their md5. Channel
 * lookups delegate to ChannelManager. Several helpers catch NameNotFoundException and return a
 * fallback instead of throwing.
 */
package com.brivaza.base.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import com.brivaza.base.manager.ChannelManager

fun Context.getAppName(): String {
  return applicationInfo.loadLabel(packageManager).toString()
}

fun getChannel(context: Context): String {
  return ChannelManager.getChannel(context)
}

fun getPayChannel(context: Context): String? {
  return ChannelManager.getPayChannel(context)
}

fun isInstall(context: Context, pkg: String): Boolean {
  return try {
    // The PackageInfoFlags overload exists from API 33; older releases take an int flag.
    val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.packageManager.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0))
    } else {
      context.packageManager.getPackageInfo(pkg, 0)
    }
    info != null
  } catch (e: PackageManager.NameNotFoundException) {
    false
  }
}

fun installTime(context: Context): Long {
  return try {
    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
  } catch (e: PackageManager.NameNotFoundException) {
    // Falling back to the current time makes installDuration return about zero when the lookup
    // fails.
    System.currentTimeMillis()
  }
}

/**
 * App 已安装时长
 * @return 返回安装时长
 */
fun installDuration(context: Context): Long {
  val installTime = installTime(context)
  // The result is in milliseconds; for example, an install 86,400,000 ms before now yields one
  // day.
  return (System.currentTimeMillis() - installTime)
}

fun getMetaData(context: Context, key: String): String? {
  return try {
    val applicationInfo: ApplicationInfo =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
      } else {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      }
    // This is null when the manifest has no meta-data bundle, and also when the key is absent or
    // its value is not a string.
    applicationInfo.metaData?.getString(key)
  } catch (e: PackageManager.NameNotFoundException) {
    null
  }
}

/**
 * 获取 manifest 里 meta-data 的数据
 */
@Suppress("UNCHECKED_CAST")
fun <T> getMetaData(context: Context, key: String, defaultValue: T): T {
  return try {
    val applicationInfo =
      context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    (applicationInfo.metaData?.get(key) ?: defaultValue) as T
  } catch (e: PackageManager.NameNotFoundException) {
    defaultValue
  }
}

fun getVersion(context: Context): Int {
  val pi = context.packageManager.getPackageInfo(context.packageName, 0)
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // longVersionCode holds versionCodeMajor in its upper 32 bits, and toInt keeps only the lower
    // versionCode.
    pi.longVersionCode.toInt()
  } else {
    @Suppress("DEPRECATION")
    pi.versionCode
  }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getVersionName(context: Context): String {
  // Unlike the meta-data helpers, this lets NameNotFoundException propagate. A null versionName
  // becomes an empty string.
  return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

fun Context.getSignature(pkgName: String? = null): ByteArray? = tryCatch {
  // With no pkgName, this app's own package is inspected; only the first certificate in the list
  // is used.
  val pkg = pkgName ?: packageName
  val sign: Signature? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      packageManager
          .getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES)?.signingInfo
          ?.apkContentsSigners?.get(0)
    } else {
      @Suppress("DEPRECATION")
      packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES)?.signatures
          ?.get(0)
    }
  sign?.toByteArray()
}

fun Context.getSignatureMd5(pkgName: String? = null): String? {
  return getSignature(pkgName)?.md5()
}
