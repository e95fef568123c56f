/*
 * Sends recording files to one shared recognizer and wraps each outcome in a Rest. The recognizer
 * is created on the first client call and then reused. rec asks client for it and rejects
 * unsupported languages and files of ten bytes or less. It then reads the bytes through the
 * recognizer and runs recognition on the IO dispatcher. On success it pairs the text with the
 * file's absolute path.
 */
package com.drarorix.base.speech

import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.getResString
import com.drarorix.base.R
import com.drarorix.base.common.Language
import com.drarorix.base.common.VoiceLanguageText
import com.drarorix.base.speech.tencentcloud.TencentRecClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SpeechClient {

    /**
     * Built lazily by client and kept for the life of the object, so every later call uses the
     * same instance.
     */
    private var client: SpeechRec? = null

    fun client(language: Language): SpeechRec? {
        if (client == null) {
            client = TencentRecClient()
        }
        //若当前转换语言不支持
        if (client?.support(language) != true) return null
        return client
    }

    /**
     * 识别语音文件
     */
    suspend fun rec(file: File, language: Language) = withContext(Dispatchers.IO) {
        try {

            val client =
                client(language) ?: return@withContext Rest.fail(null, "暂时不支持${language.chName}的语音识别")
            if (file.length() <= 10) return@withContext Rest.fail(null, getResString(R.string.speech_file_too_small))
            //读取语音
            val data = client.readFile(file) ?: return@withContext Rest.fail(
                null,
                getResString(R.string.speech_fille_error)
            )
            //进行识别
            val rest = client.rec(data, language)
            // Returns on the first failure, so the non-null assertion on rest.value below only
            // runs after a successful recognition.
            if (!rest.isSuccess) return@withContext Rest.fail(rest)
            return@withContext Rest.success(
                VoiceLanguageText(
                    file.absolutePath, rest.value!!
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext Rest.fail(e, "识别出错")
        }
    }


    /**
     * True exactly when client hands back a recognizer; calling it also creates the shared
     * instance if none exists yet.
     */
    fun support(language: Language) = client(language) != null
}
