/*
 * Decodes a bitmap from a path or URI string through the content resolver. A suspending variant
 * moves the same work onto the IO dispatcher.
 */
package com.drarorix.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtils {

    fun loadBitmap(context: Context, path: String): Bitmap? {
        var uri = Uri.parse(path)
        if(uri.scheme==null){
            uri = Uri.fromFile(File(path))
        }
        var ins: InputStream? = null
        var bitmap: Bitmap? = null
        // A null stream fails the !! check, and that exception is caught along with any open
        // failure. So every failure returns null, and the stream is still closed in finally.
        try {
            ins = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(ins!!)
        }catch (ex: Exception){
            // An unreadable source yields no bitmap.
        }finally {
            ins?.close()
        }
        return bitmap
    }

    suspend fun loadBitmapSuspend(context: Context, path: String): Bitmap?{
        return withContext(Dispatchers.IO) {
            loadBitmap(context, path)
        }
    }
}
