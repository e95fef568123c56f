/*
 * Runs text recognition on a bitmap and translates text, reporting progress and results through
 * the loading, ocrResult, imagePath, transResult and error LiveData. startOcr recognizes text in
 * the current source language, saves the bitmap to a cache file and publishes the recognized
 * lines. trans translates text into the target language. Both read the language pair from
 * EngineSettings.languageLive. Successful translations are written to history in a scope that
 * outlives the ViewModel.
 */
package com.brivaza.translate_ko.vms

import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.engine.EngineSettings
import app.translate.TextTranslator
import app.util.CacheFiles
import app.viewmodels.TextSegment
import com.brivaza.translate_ko.App
import com.drarorix.base.MessageException
import com.drarorix.base.common.ImageLanguageText
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.ocr.OcrFacotry
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.insertRecord
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.utils.FileUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransEditFragmentVM : ViewModel() {
    val imagePath: MutableLiveData<String> = MutableLiveData<String>()

    val ocrResult = MutableLiveData<TextSegment>()
    val loading = MutableLiveData<Boolean>(false)
    val transResult = MutableLiveData<TextTransRest>()
    val error = MutableLiveData<Throwable>()

    fun trans(text: String) {
        // The check uses the trimmed length, so 501 non-blank characters are rejected with a toast
        // and loading is left unchanged. The untrimmed text is what gets translated.
        if (text.trim().isEmpty() || text.trim().length > 500) {
            Toast.makeText(App.context, "文本不能为空，也不能超过 500 个字符", Toast.LENGTH_SHORT).show()
            return
        }

        loading.value = true
        val languageLive = EngineSettings.languageLive
        // languageLive must already hold a value; otherwise `!!` throws before loading is cleared.
        val language = languageLive.value!!
        viewModelScope.launch {
            var rest = TextTranslator.translate(LanguageText(language.src, text), language.target)
            if (rest.isSuccess()) {
                var transRest = rest.value!!
                // After OCR, imagePath holds the saved image path. When it is set, the result is
                // wrapped as an image translation that pairs that path with the source text.
                imagePath.value?.let {
                    transRest =
                        ImgTransRest(
                            ImageLanguageText(it, transRest.src),
                            transRest.target
                        )
                }
                transResult.value = transRest
                loading.value = false
                // 保存历史记录不随 ViewModel 取消
                GlobalScope.launch {
                    onTransSuccess(transRest)
                }
            } else {
                // On failure, the error is published and loading is cleared so the progress state
                // does not stick.
                error.value = rest.error
                loading.value = false
            }

        }
    }


    private suspend fun onTransSuccess(rest: TextTransRest) {
        TransDbManager.getDb().historyDao().insertRecord(rest)
    }

    fun startOcr(bitmap: Bitmap?) {
        viewModelScope.launch {
            loading.value = true
            val langText = EngineSettings.languageLive.value
            // When no language setting is present, recognition falls back to Language.ZH.
            val language = langText?.src ?: Language.ZH
            // A null bitmap throws here, after loading has already been set to true.
            val restOcr = OcrFacotry.ocr(language, bitmap!!)
            if (!restOcr.success) {
                val msg =
                    if (restOcr.error is MessageException) (restOcr.error as MessageException).msg else restOcr.msg
                Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
                // The bitmap is recycled on failure as well as on success, so the caller must not
                // use it after calling startOcr.
                bitmap.recycle()
                loading.value = false
                return@launch
            }

            val imgFile = CacheFiles.imageCacheFile()
            val success = FileUtils.saveBitmapSuspend(bitmap, imgFile)
            // If saving fails, imagePath keeps its earlier value, but the OCR text is still
            // published.
            if (success)
                imagePath.value = imgFile.absolutePath
            ocrResult.value =
                TextSegment(restOcr.value?.words?.joinToString("\n") ?: "", typed = false)
            // The bitmap is recycled only after saveBitmapSuspend has written it, since a recycled
            // bitmap can no longer be read.
            bitmap.recycle()
            loading.value = false
        }
    }
}
