/*
 * Runs on-device text recognition on a Bitmap with the HMS ML Kit local text analyzer and returns
 * the recognized lines wrapped in a LoadRest. recognize moves the work onto the IO dispatcher and
 * calls ocrSync, which builds a frame and an analyzer for the language code and copies out the
 * recognized blocks. recognize then flattens those blocks into line strings, and sends Russian
 * lines through CyrillicMapper. Errors thrown in ocrSync are printed, rethrown and turned into a
 * FAIL result by recognize.
 */
package com.drarorix.base.ocr.huawei

import android.graphics.Bitmap
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.drarorix.base.TransBaseApp
import app.ocr.OcrEngine
import app.ocr.translit.CyrillicMapper
import app.ocr.translit.LanguageNames
import com.drarorix.base.common.Language
import com.drarorix.base.common.LoadRest
import com.drarorix.base.common.RestState
import com.drarorix.base.ocr.OcrResult
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.trans.base.languageCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HWOcr : OcrEngine {


    /**
     * The supported languages are exactly the keys of LanguageNames.languageNames, which
     * supportsLanguage checks against.
     */
    override fun getLanguageCodes(): Map<Language, String> = LanguageNames.languageNames

    override fun supportsLanguage(language: Language): Boolean = getLanguageCodes().containsKey(language)

    override fun getOcrType(): OcrType = OcrType.HUAWEI

    override suspend fun recognize(l: Language, img: Bitmap): LoadRest<OcrResult> =
        withContext(Dispatchers.IO) {
            try {
                val block = ocrSync(l, img)
                // Output is in block order, then line order; two blocks with 3 and 2 lines give a
                // flat list of 5 strings.
                val content = block.flatMap { text ->
                    text.contents.map { line ->
                        // Russian lines go through the Cyrillic mapper
                        if (l == Language.RU) {
                            CyrillicMapper.toCyrillic(line.stringValue)
                        } else {
                            line.getStringValue()
                        }
                    }
                }
                // On success the message is empty and the error is null.
                LoadRest(OcrResult(content), RestState.SUCCESS, "", error = null)
            } catch (
                e: Exception
            ) {
                e.printStackTrace()
                // Any Exception, including one rethrown by ocrSync, becomes a FAIL result with
                // null data and the exception attached.
                LoadRest(null, RestState.FAIL, "识别失败，请重试", null, e)
            }
        }


    private fun ocrSync(language: Language, bitmap: Bitmap): List<MLText.Block> {
        val setting = MLLocalTextSetting.Factory().setOCRMode(MLLocalTextSetting.OCR_DETECT_MODE).let {
            val languageCode = languageCode(language)
            println("语言转换：$languageCode")
            it.setLanguage(languageCode)
        }.create()


        val languageCode = languageCode(language)
        println("语言:$languageCode")
        return try {
            val blocks = mutableListOf<MLText.Block>()
            // 使用客户端传入的取景框Bitmap创建MLFrame对象。
            val frame = MLFrame.fromBitmap(bitmap)
            // A new analyzer is created on every call, with detect mode and the same language
            // code.
            val analyzer = MLTextAnalyzer.Factory(TransBaseApp.context).setLocalOCRMode(MLLocalTextSetting.OCR_DETECT_MODE).setLanguage(languageCode).create()
            // 使用文字识别器的asyncAnalyseFrame或者analyseFrame方法进行识别。
            val block = analyzer.analyseFrame(frame)
            val size = block.size()
            // Copies the blocks in index order and keeps only the values, not the keys.
            for (i in 0 until size) {
                val k = block.keyAt(i)
                val textValue = block.valueAt(i)// 对象带有文字坐标位置信息。
                blocks.add(textValue)
            }
            println("ocr result=${blocks.joinToString(" -") { it.stringValue }}")
            blocks
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

}
