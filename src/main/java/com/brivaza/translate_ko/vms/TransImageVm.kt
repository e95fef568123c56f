/*
 * Runs an image translation in the ViewModel scope: it recognizes text in a bitmap, saves the
 * bitmap to a file, translates the recognized text, then stores the result in history and
 * publishes it. transImage drives the flow, calling startOcr and then transText in turn, and a
 * null from either ends the run with a failure Rest. loading is set true before the coroutine
 * starts and false on every exit path, so observers can pair it with imageResult.
 */
package com.brivaza.translate_ko.vms

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.lifecycle.TransQuota
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.ocr.OcrFacotry
import com.drarorix.base.ocr.OcrResult
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.insertRecord
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.utils.FileUtils
import kotlinx.coroutines.launch
import app.translate.engine.LanguagePair
import app.translate.TextTranslator

class TransImageVm : ViewModel() {
    val loading = MutableLiveData(false)

    val imageResult = MutableLiveData<Rest<ImgTransRest>>()

    /**
     * Returns null when recognition fails or the bitmap cannot be saved. Otherwise it pairs the
     * saved file's absolute path with the recognized words joined one per line, so ["a", "b"]
     * becomes "a\nb". A null OCR value gives empty text.
     */
    private suspend fun startOcr(bitmap: Bitmap, language: Language): ImageOcrData? {
        val rest = OcrFacotry.recognize(language, bitmap)
        if (!rest.success) {
            return null
        }
        val imageFile = FileUtils.createImageFile()
        val rs = FileUtils.saveBitmapSuspend(bitmap, imageFile)
        if (rs) {
            val imagePath = imageFile.absolutePath
            val text = (rest.value as OcrResult?)?.words?.joinToString("\n") ?: ""
            return ImageOcrData(imagePath, text)
        }
        return null
    }

    /**
     * A failed translation returns null, which transImage turns into a failure message.
     */
    private suspend fun transText(text: String, language: LanguagePair): TextTransRest? {
        val rest = TextTranslator.translate(
                LanguageText(language.src, text),
                language.target)
        return if (rest.isSuccess()) {
            rest.value as TextTransRest?
        } else {
            null
        }
    }

    fun transImage(bitmap: Bitmap, language: LanguagePair) {
        loading.value = true
        viewModelScope.launch {
            // OCR
            val ocrResult = this@TransImageVm.startOcr(bitmap, language.src)
            // Empty text also counts as failure, so no translation request is sent for an image
            // where no words were found.
            if (ocrResult == null || ocrResult.text.isEmpty()) {
                loading.value = false
                imageResult.value = Rest.fail(msg = "\u56fe\u7247\u5185\u5bb9\u8bc6\u522b\u5931\u8d25\uff0c\u6362\u5f20\u56fe\u518d\u8bd5\u8bd5\u5427~")
                return@launch
            }
            // 翻译
            val transResult = this@TransImageVm.transText(ocrResult.text, language)
            if (transResult == null) {
                loading.value = false
                imageResult.value = Rest.fail(msg = "\u7ffb\u8bd1\u5931\u8d25\uff0c \u8bf7\u91cd\u8bd5")
                return@launch
            }
            //统计次数
            val prefs = TransQuota.prefs
            val isVipKey = "KEY_TRANS_IMAGE"
            // The stored counter is touched only when this flag is false, and only after both
            // recognition and translation have succeeded.
            if (!TransQuota.getFlag(isVipKey)) {
                val remainingTimesKey = "KEY_TRANS_IMAGE_TIMES"
                // If reading the value throws, for example because it was stored as another type,
                // the key is removed and the count is taken as 0.
                val remainingTimes: Int = try {
                    prefs.sharedPreferences.getInt(remainingTimesKey, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    prefs.remove(remainingTimesKey)
                    0
                }
                // The count never goes below zero: a stored 1 becomes 0, and a stored 0 stays 0.
                if (remainingTimes > 0) {
                    prefs.sharedPreferences.edit()
                            .putInt(remainingTimesKey, remainingTimes - 1)
                            .commit()
                }
            }


            //update DB
            val r = ImgTransRest(transResult, ocrResult.path)
            // The history record is written before the success result is posted.
            TransDbManager.getDb().historyDao().insertRecord(r)
            imageResult.value = Rest.success(r)
            loading.value = false
        }
    }

}
