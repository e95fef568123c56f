/*
 * Keeps LiveData for an image-translation screen's busy flag and its image-translation result. It
 * also translates plain text for a language pair. Neither LiveData is written in this class, so
 * callers set processing and transResult themselves.
 */
package app.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import com.drarorix.base.ocr.OcrFacotry
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import app.translate.TextTranslator
import app.translate.engine.LanguagePair
import app.util.CacheFiles

class ImageTransVm : ViewModel() {
    val processing = MutableLiveData(false)
    val transResult = MutableLiveData<Rest<ImgTransRest>>()

    private suspend fun runOcr(bitmap: Bitmap?, language: Language): ImageText? {
        val rest = OcrFacotry.ocr(language, bitmap!!)

        if (!rest.success) {
            return null
        }

        val imgFile = CacheFiles.imageCacheFile()

        if (CacheFiles.con_saveImg(bitmap, imgFile)) {
            val text = rest.value?.words?.joinToString("\n")?:""
            val path = imgFile.absolutePath
            return ImageText(path, text)
        }

        return null
    }

    /**
     * Wraps text as LanguageText in languagePair.src and asks TextTranslator for
     * languagePair.target. It returns the TextTransRest on success and null otherwise, so the
     * failure message never reaches the caller.
     */
    suspend fun translateText(text: String, languagePair: LanguagePair): TextTransRest? {
        val result = TextTranslator.translate(LanguageText(languagePair.src, text), languagePair.target)
        return if (result.isSuccess()) {
            result.value
        } else {
            null
        }
    }

}
