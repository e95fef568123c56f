package com.drarorix.base.ocr.baiduai

import android.graphics.Bitmap
import app.ocr.OcrEngine
import app.ocr.codes.OcrLanguageCodes
import com.baidu.aip.ocr.AipOcr
import com.google.gson.Gson
import com.drarorix.base.common.Language
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.ocr.OcrResult
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.trans.base.languageCode
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BaiduAiOcr : OcrEngine {

    /**
     * Runs on Dispatchers.IO because compression and the client call block the calling thread.
     */
    override suspend fun recognize(language: Language, image: Bitmap): LoadRest<OcrResult> =
        withContext(Dispatchers.IO) {
            val out = ByteArrayOutputStream()
            // JPEG at quality 80 keeps the upload smaller than a lossless image.
            image.compress(Bitmap.CompressFormat.JPEG, 80, out)
            val bytes = out.toByteArray()
            val options = HashMap<String, String>()
            options["language_type"] = languageCode(language)
            options["detect_direction"] = "true"
            val resultObj = client.basicGeneral(bytes, options)
            // Only a response containing words_result is parsed; anything else becomes FAIL.
            val ocrResult: OcrResult? = if (resultObj.has("words_result")) {
                Gson().fromJson(
                    resultObj.toString(),
                    BaiduOcrResp::class.java
                ).convert()
            } else null
            return@withContext if (ocrResult != null) {
                LoadRest(ocrResult, RestState.SUCCESS, "", error = null)
            } else {
                // The user message is fixed; the fourth argument holds error_code and error_msg,
                // or the whole response, for diagnostics.
                LoadRest<OcrResult>(
                    null,
                    RestState.FAIL,
                    "图片识别失败，请重试",
                    if (resultObj.has("error_code")) {
                        "errorcode=" + resultObj["error_code"] + ",msg=" + resultObj["error_msg"]
                    } else {
                        "resultObj=$resultObj"
                    },
                    null
                )
            }
        }


    override fun supportsLanguage(language: Language): Boolean {
        return supportedLanguages().contains(language)
    }

    override fun getOcrType(): OcrType {
        return OcrType.BAIDUAI
    }


    override fun getLanguageCodes(): Map<Language, String> = OcrLanguageCodes.ocrLanguageCodes


    /**
     * Exactly the keys of the shared code table, so both methods stay consistent.
     */
    fun supportedLanguages(): Set<Language> {
        return OcrLanguageCodes.ocrLanguageCodes.keys
    }

    /**
     * Built on first use; connection timeout is 2 s, socket read timeout 60 s.
     */
    private val client: AipOcr by lazy {
        //初始化一个AipOcr
        val client =
            AipOcr("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY")
        // 可选：设置网络连接参数
        client.setConnectionTimeoutInMillis(2000)
        client.setSocketTimeoutInMillis(60000)
        client
    }
}
