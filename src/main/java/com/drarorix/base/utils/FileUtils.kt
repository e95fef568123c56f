/*
 * File helpers for saved images and cached speech audio: writing a bitmap as JPEG, naming a cache
 * file after the speech data, creating unique image files and copying a stream into a file. Each
 * directory is the app's external files directory when one is available, otherwise the internal
 * files directory, and it is created if it is missing.
 */
package com.drarorix.base.utils

import android.graphics.Bitmap
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.AppHolder

object FileUtils {

    private val random = Random()

    suspend fun saveBitmapSuspend(img: Bitmap, file: File): Boolean{
        return withContext(Dispatchers.IO){
            var out: FileOutputStream? = null
            // The try expression is the result. It is compress's own boolean on success or false
            // on an exception, and the close in finally does not change it.
            try {
                out = FileOutputStream(file)
                img.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }catch (ex: Exception){
                ex.printStackTrace()
                false
            }finally {
                try {
                    out?.close()
                }catch (ix: Exception){
                    ix.printStackTrace()
                }
            }
        }
    }

    fun getCacheFile(data: SpeakData, ttsType: TTSType): File{
        val dir = AppHolder.context.getExternalFilesDir("tts")?: File(AppHolder.context.filesDir, "tts")
        if(!dir.exists()) dir.mkdirs()
        val builder = StringBuilder()
        // Language name, text and speed are joined with no separator, so identical speech data
        // always maps to the same file and its cached audio can be reused.
        val keyText = "${data.language.lname}${data.text}${data.spd}"
        val md5 = MessageDigest.getInstance("md5").run {
            update(keyText.toByteArray())
            digest()
        }
        val md5Str = StringBuilder().run {
            // Each byte is masked to 0..255 and padded to two hex digits. For example, byte -1
            // becomes "ff" and byte 10 becomes "0a", so the 16-byte digest yields 32 characters.
            for(n in md5){
                val hex = (n.toInt() and 0xff).toString(16)
                if(hex.length<2) append("0")
                append(hex)
            }
            toString()
        }
        println("$keyText get md5= $md5Str")
        // Appending the ttsType's string form after an underscore gives each TTS type its own file
        // for the same text.
        return File(dir, builder.append(md5Str).append('_').append(ttsType).toString())
    }

    fun createImageFile(): File {
        var dir = AppHolder.context.getExternalFilesDir("transimg")
        if(dir==null) dir = File(AppHolder.context.filesDir, "transimg")
        if(!dir.exists()) dir.mkdirs()
        // The timestamp plus a random int makes name clashes unlikely. The int can be negative,
        // which gives a name like "<millis>_-42".
        val fileName = "${System.currentTimeMillis()}_${random.nextInt()}"
        return File(dir, fileName)
    }

    fun writeStreamToFile(file: File, input: InputStream): Boolean{
        return try {
            // use closes only the output stream. The caller still owns the input stream and must
            // close it.
            FileOutputStream(file).use { fos ->
                input.copyTo(fos)
            }
            true
        } catch (el: Exception) {
            el.printStackTrace()
            false
        }
    }
}
