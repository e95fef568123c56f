/*
 * Resolves a sound reference to a playable local path. Strings not starting with http pass through
 * unchanged. URLs map to a file in a cache directory, and that file is downloaded through
 * KoAppNetRepo only when it is absent. requestVoice returns the path wrapped in Rest, while
 * makeSound takes the same steps and hands the path to the inherited playVoice.
 */
package com.brivaza.translate_ko.richtext

import androidx.lifecycle.LifecycleOwner
import app.core.AppHolder
import com.drarorix.base.MessageException
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.drarorix.base.common.Rest
import com.drarorix.base.manager.SoundPlayer
import java.io.File
import java.security.MessageDigest

class UrlSoundPlayer(lo: LifecycleOwner, var cacheDir: String) : SoundPlayer<String>(lo) {

    fun getCacheFile(s: String): File {
        // External app storage is preferred. When getExternalFilesDir returns null, for example
        // because that storage is unavailable, the same subdirectory under internal filesDir is
        // used instead.
        var cache = AppHolder.getContext().getExternalFilesDir(cacheDir)
        if(cache == null) {
            cache = File(AppHolder.getContext().filesDir, cacheDir)
        }
        if(!cache.exists()) {
            cache.mkdirs()
        }
        // the cache file is named by the hex MD5 of the trimmed url
        val text = s.trim()
        val instance = MessageDigest.getInstance("md5")
        instance.update(text.toByteArray())
        val digest = instance.digest()
        val sbTemp = StringBuilder()
        for (b in digest) {
            // Masking with 0xff turns the signed byte into 0..255, and a single hex digit gets a
            // leading zero, so byte 0x0A becomes 0a and every file name is exactly 32 characters.
            val h = b.toInt() and 0xff
            sbTemp.apply {
                val rsHex = Integer.toHexString(h)
                if (rsHex.length < 2) {
                    append("0")
                }
                append(rsHex)
            }
        }
        println(text + " get md5= " + sbTemp)
        val cacheFile = File(cache, sbTemp.toString().lowercase())
        return cacheFile
    }

    override suspend fun requestVoice(s: String): Rest<String> {
        if(!s.startsWith("http")) {
            return Rest.success(s)
        }
        if(s.trim().isEmpty()) {
            return Rest.fail(MessageException("路径错误"))
        }
        val cacheFile = getCacheFile(s)
        // An existing cache file is reused without checking it, so a URL is fetched at most once
        // for as long as its file stays in the cache directory.
        if(cacheFile.exists()) {
            return Rest.success(cacheFile.absolutePath)
        }
        var ok = KoAppNetRepo.downloadSound(s, cacheFile)

        return if(ok) {
            Rest.success(cacheFile.absolutePath)
        } else {
            Rest.fail(MessageException("语音文件获取失败"))
        }
    }
    /**
     * Same lookup order as requestVoice, but this plays the file itself; a failed download reports
     * ERROR through playVoice, which finds no file.
     */
    suspend fun makeSound(s: String) {
        if(!s.startsWith("http")) {
            playVoice(s)
            println("播放文件："+s)
            return
        }
        if(s.trim().isEmpty()) {
            return
        }
        val cacheFile = getCacheFile(s)
        if(cacheFile.exists()) {
            playVoice(cacheFile.absolutePath)
            return
        }
        var ok = KoAppNetRepo.downloadSound(s, cacheFile)

        if(ok) {
            playVoice(cacheFile.absolutePath)
        } else {
            playVoice(cacheFile.absolutePath)
        }
    }

}
