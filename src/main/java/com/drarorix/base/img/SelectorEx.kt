/*
 * Extensions that pick a LocalMedia's output path and decode it on the IO dispatcher.
 */
package com.drarorix.base.img

import android.content.Context
import android.graphics.Bitmap

import com.luck.picture.lib.entity.LocalMedia
import com.drarorix.base.utils.BitmapUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 当前媒体真实路径
 */
fun LocalMedia.realOutPath(): String {
    // Compression wins over cropping: cut and compressed returns compressPath; neither returns
    // path.
    return when {
        isCut && !isCompressed -> {
            cutPath
        }
        isCompressed -> compressPath
        else -> path
    }
}

suspend fun LocalMedia.load(context: Context): Bitmap? {
    return withContext(Dispatchers.IO) {
        BitmapUtils.loadBitmap(context, realOutPath())
    }
}
