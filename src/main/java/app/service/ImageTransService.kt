/*
 * Contract for translating text found in an image. A caller can check a language with isSupported,
 * load bytes with readFileBytes, and then pass those bytes to translateImage, which reports
 * success or failure in a Rest.
 */
package app.service

import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import java.io.File

interface ImageTransService {
    fun isSupported(language: Language): Boolean
    suspend fun translateImage(imageData: ByteArray, language: Language): Rest<LanguageText>
    fun readFileBytes(file: File): ByteArray
}
