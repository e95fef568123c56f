/*
 * Gson target for the OCR JSON; only words_result is read, then flattened into an OcrResult.
 */
package com.drarorix.base.ocr.baiduai

import androidx.annotation.Keep
import com.drarorix.base.ocr.OcrResult

@Keep
class BaiduOcrResp {
    var words_result: List<Words>? = null

    fun convert(): OcrResult? {
        return words_result?.map { it.words }?.let { OcrResult(it) }
    }

    companion object
}
