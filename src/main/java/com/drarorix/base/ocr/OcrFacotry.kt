/*
 * Picks an OCR engine for the source language and runs it on the bitmap on the IO dispatcher. The
 * configured engine is used only when it is not AUTO, supports the language and passes
 * AppConfig.supportsOcrType. Otherwise HWOcr is tried, then OcrType entries are scanned. If no
 * engine is found, or the engine returns null, the result is a FAIL LoadRest carrying a
 * MessageException.
 */
package com.drarorix.base.ocr

import android.graphics.Bitmap
import app.core.AppHolder
import app.engine.EngineSettings
import app.ocr.OcrEngine
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.ocr.huawei.HWOcr
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OcrFacotry {

    suspend fun recognize(src: Language, bm: Bitmap): LoadRest<OcrResult> = withContext(Dispatchers.IO) {
        // The OCR engine chosen on the translation settings screen (EngineSettings).
        val ocrType = EngineSettings.engineState.ocrType
        var ocr: OcrEngine? = null
        // AUTO always goes to the fallback branch, as does an engine that is unsupported or
        // disabled.
        if (ocrType != OcrType.AUTO && ocrType.getOcr()?.supportsLanguage(src) == true && AppConfig.supportsOcrType(ocrType)) {
            ocr = ocrType.getOcr()
            println("使用默认引擎：${ocr}, 配置引擎为 ${ocrType.ocrName}")
        } else {
            // Prefer Huawei when enabled and it supports the language, otherwise take the first enabled engine that does
            var finded = false;
            if (AppConfig.supportsOcrType(OcrType.HUAWEI)) {
                ocr = HWOcr
                if (ocr.supportsLanguage(src)) {
                    finded = true;
                }
            }
            if (!finded) {
                // Reset is needed because ocr may still hold a disabled-language HWOcr; without
                // it, an empty scan would still run HWOcr.
                ocr = null
                // Declaration order of OcrType decides which engine wins.
                for (it in OcrType.entries) {
                    if (it.getOcr()?.supportsLanguage(src) == true) {
                        if (AppConfig.supportsOcrType(it)) {
                            ocr = it.getOcr()
                            break;
                        }
                    }
                }
            }
            if (ocr != null) {
                println("使用默认引擎：${ocr}, 配置引擎为 ${ocrType.ocrName}")
            }
        }
        if (ocr != null) {
            // The analytics event is sent before recognition, so it is logged even if recognition
            // fails.
            MobclickAgent.onEventObject(AppHolder.context, "enter_image_trans", mapOf("src" to src.chName, "ocr" to ocr.getOcrType().ocrName))
            val rest = ocr.recognize(src, bm)
            if (rest != null) {
                return@withContext rest
            }
        }
        val e = MessageException("未找到适用的图片识别引擎")
        return@withContext LoadRest<OcrResult>(null, RestState.FAIL, "未找到适用的图片识别引擎", null, e)
    }

    /**
     * Same as recognize, under the name some callers use.
     */
    suspend fun ocr(src: Language, bm: Bitmap): LoadRest<OcrResult> = recognize(src, bm)

}
