/*
 * Returns a named subdirectory of the app cache. It uses the external cache while external storage
 * is mounted and the internal cache otherwise, and creates the directory when it is missing.
 */
package com.brivaza.image_picker

import android.content.Context
import android.os.Environment
import java.io.File

internal object CacheUtils {

    fun getCacheFile(context: Context, dir: String): File{
         val cachePath = if (android.os.Environment.MEDIA_MOUNTED ==
            android.os.Environment.getExternalStorageState()) {
            context.externalCacheDir
        } else {
            context.cacheDir
        }

        return  File(cachePath, dir).also {
            if(!it.exists())
                it.mkdirs()
        }
    }


}
