/*
 * Copies an APK from a content Uri into a cache folder, reads its package name, label, version and
 * icon, and posts the result to apkResult as a success or as a failure message. loadData runs on
 * viewModelScope, parseApk does its file and package work on the IO dispatcher, and updateState is
 * called after each post.
 */
package com.brivaza.base.ui.activity

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.MD5Utils
import com.brivaza.vms.LoadingVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class InstallWechatApkVm : LoadingVm() {


    val apkResult = MutableLiveData<Rest<ApkFileInfo>>()


    fun loadData(uri: Uri) {
        viewModelScope.launch {
            val context = AppHolder.context
            val result = parseApk(context, uri)
            if (result != null) {
                apkResult.postValue(Rest.success(result))
            } else {
                apkResult.postValue(Rest.failWithMessage(msg = "安装包解析失败， 点击返回"))
            }
            updateState()
        }
    }

    private suspend fun parseApk(context: Context, uri: Uri): ApkFileInfo? = withContext(Dispatchers.IO) {
        // Falls back to the internal cacheDir when external storage is not mounted or has no cache
        // dir.
        val cacheDir = if (Environment.getExternalStorageState() ==
            Environment.MEDIA_MOUNTED
        ) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }

        val apkDir = File(cacheDir, "apk")
        if (!apkDir.exists()) {
            apkDir.mkdirs()
        }


        // Naming the copy by the MD5 of the Uri string means the same Uri reuses and overwrites
        // one file instead of piling up copies.
        val file = File(apkDir, MD5Utils.md5(uri.toString().toByteArray()))

        try {
            val input = context.contentResolver.openInputStream(uri)
            val out = file.outputStream()
            out.use { input!!.use { stream -> stream.copyTo(out) } }
            val packageInfo = context.packageManager
                .getPackageArchiveInfo(file.absolutePath, 0)
            if (packageInfo != null) {
                val packageName: String = packageInfo.packageName
                val appName: String = packageInfo.applicationInfo?.loadLabel(context.packageManager).toString()
                val versionName: String? = packageInfo.versionName ?: ""
                val icon = packageInfo.applicationInfo?.loadIcon(context.packageManager)
                ApkFileInfo(file, packageName, appName, icon, versionName!!)
            } else null
        } catch (e: Exception) {
            null
        }
    }


}
