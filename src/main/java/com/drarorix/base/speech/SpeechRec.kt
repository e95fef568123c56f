/*
 * Defines what every recognizer must do: say which languages it handles and turn raw audio bytes
 * into text. readFile is a shared default that loads a whole file into memory and turns an
 * end-of-stream read or any exception into null.
 */
package com.drarorix.base.speech

import com.brivaza.base.bean.Rest
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import java.io.File
import java.io.FileInputStream

interface SpeechRec {
    /**
     * 是否支持
     */
    fun support(language: Language): Boolean

    /**
     * 识别语音数据
     */
    suspend fun rec(data: ByteArray, language: Language): Rest<LanguageText>

    /**
     * 读取文件字节
     */
    fun readFile(file: File): ByteArray? {
        return try {
            val fis = FileInputStream(file)
            val len = fis.available()
            val buffer = ByteArray(len)
            val size = fis.read(buffer)
            fis.close()
            if (size == -1) null else buffer
        } catch (e: Exception) {
            null
        }
    }
}
