/*
 * Recognizes text in a bitmap through the Baidu AIP OCR SDK. recognize compresses the image to
 * JPEG and calls the general-text endpoint on the IO dispatcher. It then turns the JSON reply into
 * an OcrResult through Gson and BaiduOcrResp. Language support and codes come from the shared
 * OcrLanguageCodes table. The lazily built client overrides token fetching and each request so
 * that their URLs pass through Hosts.local first.
 */
package com.drarorix.base.ocr.baiduai

import android.graphics.Bitmap
import app.ocr.OcrEngine
import app.ocr.codes.OcrLanguageCodes
import app.net.urls.Hosts
import com.baidu.aip.http.AipHttpClient
import com.baidu.aip.http.AipRequest
import com.baidu.aip.ocr.AipOcr
import com.baidu.aip.util.AipClientConfiguration
import com.baidu.aip.util.AipClientConst
import org.json.JSONObject
import java.util.Calendar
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

    override suspend fun recognize(language: Language, image: Bitmap): LoadRest<OcrResult> =
        withContext(Dispatchers.IO) {
            val out = ByteArrayOutputStream()
            // Quality 80 of 100 trades some image fidelity for a smaller upload body; the bitmap
            // itself is left unchanged.
            image.compress(Bitmap.CompressFormat.JPEG, 80, out)
            val bytes = out.toByteArray()
            val options = HashMap<String, String>()
            options["language_type"] = languageCode(language)
            options["detect_direction"] = "true"
            val resultObj = client.basicGeneral(bytes, options)
            // Only a reply that contains words_result counts as a success; an error reply, or any
            // reply without that key, takes the FAIL branch.
            val ocrResult: OcrResult? = if (resultObj.has("words_result")) {
                Gson().fromJson(
                    resultObj.toString(),
                    BaiduOcrResp::class.java
                ).convert()
            } else null
            return@withContext if (ocrResult != null) {
                LoadRest(ocrResult, RestState.SUCCESS, "", error = null)
            } else {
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
     * This is the same key set that supportsLanguage checks, so a language is supported exactly
     * when it has an OCR code.
     */
    fun supportedLanguages(): Set<Language> {
        return OcrLanguageCodes.ocrLanguageCodes.keys
    }

    /**
     * Built on first use, which happens inside recognize on the IO dispatcher, and reused for
     * every later call.
     */
    private val client: AipOcr by lazy {
        //初始化一个AipOcr
        val client =
            object : AipOcr("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY") {
                // The SDK's hosts are fixed in it: Hosts.local points the token and OCR requests at
                // this machine when the "app.host" setting is given, and leaves them as they are otherwise.
                override fun getAccessToken(config: AipClientConfiguration?) {
                    val url = Hosts.local(AipClientConst.OAUTH_URL)
                    // An unchanged URL means no local host applies, so the SDK's own token flow is
                    // used.
                    if (url == AipClientConst.OAUTH_URL) return super.getAccessToken(config)
                    val request = AipRequest().apply {
                        setUri(url)
                        addBody("grant_type", "client_credentials")
                        addBody("client_id", aipKey)
                        addBody("client_secret", aipToken)
                        setConfig(config ?: AipClientConfiguration())
                    }
                    val res = JSONObject(AipHttpClient.post(request).bodyStr)
                    // Without an access_token the client stays unauthorized and nothing is stored.
                    if (res.isNull("access_token")) return
                    accessToken = res.getString("access_token")
                    // Expiry is the current time plus expires_in seconds; for example, 3600 gives
                    // one hour after the reply.
                    expireDate = Calendar.getInstance().apply { add(Calendar.SECOND, res.getInt("expires_in")) }
                    isAuthorized.set(true)
                }

                override fun requestServer(request: AipRequest): JSONObject {
                    // Every OCR call is rerouted here just before the SDK sends it.
                    request.setUri(Hosts.local(request.uri.toString()))
                    return super.requestServer(request)
                }
            }
        // 可选：设置网络连接参数
        client.setConnectionTimeoutInMillis(2000)
        // Connecting may take up to 2 seconds, while reading the response may take up to 60.
        client.setSocketTimeoutInMillis(60000)
        client
    }
}
