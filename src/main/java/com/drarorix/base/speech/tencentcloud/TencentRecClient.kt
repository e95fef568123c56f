package com.drarorix.base.speech.tencentcloud

import com.tencentcloudapi.asr.v20190614.models.SentenceRecognitionRequest
import com.tencentcloudapi.asr.v20190614.models.SentenceRecognitionResponse
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.trans.base.NotSupportLanguage
import com.drarorix.base.speech.SpeechRec
import app.service.ImageTransService
import com.brivaza.base.utils.getResString
import com.drarorix.base.R
import java.io.File
import java.io.FileInputStream
import java.util.Base64

class TencentRecClient : ImageTransService, SpeechRec {

    private val service: TencentRecService by lazy {
        TencentRecService()
    }

    override suspend fun translateImage(data: ByteArray, language: Language): Rest<LanguageText> {
        val type = service.getEngineType(language) ?: throw NotSupportLanguage(language, "")
        val req = SentenceRecognitionRequest()
        req.subServiceType = 2
        req.engSerViceType = type
        req.sourceType = 1
        req.voiceFormat = "pcm"
        req.data = String(Base64.getEncoder().encode(data))
        req.dataLen = data.size.toLong()
        req.projectId = 0
        req.usrAudioKey = "xxx"
        val resp: SentenceRecognitionResponse = service.service.SentenceRecognition(req)
        return Rest.success(LanguageText(language, resp.result))
    }

    override fun readFileBytes(file: File): ByteArray {
        return try {
            //create FileInputStream which obtains input bytes from a file in a file system
            //FileInputStream is meant for reading streams of raw bytes such as image data. For reading streams of characters, consider using FileReader
            val inputStream = FileInputStream(file)
            //InputStream.available returns an estimate of the number of remaining bytes that can be read (or skipped over) from this input stream without blocking by the next invocation of a method for this input stream
            val buffer = ByteArray(inputStream.available())
            //InputStream.read() Reads some number of bytes from the input stream and stores them into the buffer array b
            //The number of bytes actually read is returned as an integer
            val readBytes = inputStream.read(buffer)
            inputStream.close()
            // An empty array when nothing could be read.
            if (readBytes != -1) buffer else ByteArray(0)
        } catch (e: Exception) {
            ByteArray(0)
        }
    }

    override fun isSupported(language: Language): Boolean {
        return service.getEngineType(language) != null
    }

    override fun support(language: Language): Boolean = isSupported(language)

    /**
     * The same recognition as translateImage, with any exception returned as a failed Rest.
     */
    override suspend fun rec(data: ByteArray, language: Language): com.brivaza.base.bean.Rest<LanguageText> {
        return try {
            val text = translateImage(data, language).value
            // As in WechatClient, an empty result (silence, or speech too short) counts as a failure.
            if (text == null || text.text.isEmpty()) {
                return com.brivaza.base.bean.Rest.fail(null, getResString(R.string.rec_fail_content_short))
            }
            com.brivaza.base.bean.Rest.success(text)
        } catch (e: Exception) {
            com.brivaza.base.bean.Rest.fail(e, "识别出错")
        }
    }
}
