/*
 * Gives file locations for cached speech audio and saved images, in app-specific external storage
 * or in internal storage when external storage is unavailable. Speech files are named by a hash of
 * the language, text and speed plus the engine type, so the same request always maps to the same
 * file. Image files get a time-and-random name, so each call yields a new path.
 */
package app.util

import android.graphics.Bitmap
import app.core.AppHolder
import com.drarorix.base.utils.FileUtils
import com.drarorix.base.tts.TTSType
import com.drarorix.base.tts.base.SpeakData
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Random

object CacheFiles {
    private val random = Random();

    fun speechCacheFile(data: SpeakData, ttsType: TTSType): File {
        val ctx = AppHolder.context;
        val ttsFilesDir = ctx.getExternalFilesDir("tts") ?: File(ctx.filesDir, "tts");
        if(!ttsFilesDir.exists()){
            ttsFilesDir.mkdirs();
        }

        val builder = StringBuilder();
        val text = data.language.lname + data.text + data.spd;
        val md5 = MessageDigest.getInstance("md5");
        md5.update(text.toByteArray());
        val md5Builder = StringBuilder();
        for (b in md5.digest()) {
            // Masking to 0..255 makes negative bytes print as two hex digits, for example -1
            // becomes ff; values below 16 get a leading zero, so the hash part is always 32
            // characters.
            val hex = (b.toInt() and 0xFF).toString(16);
            if (hex.length < 2) {
                md5Builder.append("0");
            }
            md5Builder.append(hex);
        }
        println("$text get md5= $md5Builder");

        // The name is hash, underscore, then the TTS type's string form, so each engine caches the
        // same text separately.
        builder.append(md5Builder.toString()).append('_').append(ttsType);

        return File(ttsFilesDir, builder.toString())
    }

    fun imageCacheFile(): File{
        val ctx = AppHolder.context;
        val picDir = ctx.getExternalFilesDir("transimg") ?: File(ctx.filesDir, "transimg");
        if(!picDir.exists()){
            picDir.mkdirs();
        }

        var tag = System.currentTimeMillis().toString() + "_" + random.nextInt();

        return File(picDir, tag);
    }

    /**
     * Saves the bitmap as JPEG into file, off the main thread; false when it fails.
     */
    suspend fun con_saveImg(bitmap: Bitmap, file: File): Boolean {
        return FileUtils.saveBitmapSuspend(bitmap, file)
    }

    fun copyToFile(input: InputStream, file: File): Boolean {
        return try {
            // StreamUtils.copy closes both streams by default; an exception while opening the file
            // also yields false.
            StreamUtils.copy(input, FileOutputStream(file));
        }catch (e: Exception){
            e.printStackTrace();
            false;
        }
    }

}
