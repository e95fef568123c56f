/*
 * Immutable holder pairing a cached file with its package name, app name, optional icon and
 * version name.
 */
package com.brivaza.base.ui.activity

import android.graphics.drawable.Drawable
import java.io.File

class ApkFileInfo(
    val cacheFile: File,
    val packageName: String,
    val appName: String,
    val icon: Drawable?,
    val versionName: String
) {

}
