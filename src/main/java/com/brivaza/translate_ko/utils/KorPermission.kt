/*
 * Adds five permission entries (display name, manifest permission, purpose shown to the user) to
 * the shared PermissionUtils registry; the read and write storage entries carry maxSDkVersion
 * limits of S_V2 and Q respectively.
 */
package com.brivaza.translate_ko.utils

import android.Manifest
import android.os.Build
import com.brivaza.base.utils.Permission
import com.brivaza.base.utils.PermissionUtils

object KorPermission {
    fun init(){
        // Strings are Chinese UI text: the permission's name, then the reason for requesting it.
        PermissionUtils.registeredPermissions.addAll(
            listOf(
                Permission("相机权限", Manifest.permission.CAMERA, "拍摄要翻译的图片"),
                Permission("录音权限", Manifest.permission.RECORD_AUDIO, "录制要翻译的音频"),
                Permission("读取存储权限", Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储权限", maxSDkVersion = Build.VERSION_CODES.S_V2),
                Permission("写入外部存储权限", Manifest.permission.WRITE_EXTERNAL_STORAGE, "保存数据到外部存储", maxSDkVersion = Build.VERSION_CODES.Q),
                Permission("网络通讯", Manifest.permission.INTERNET, "与服务器交互,如登录、注册、翻译等"),
            )
        )
    }
}
