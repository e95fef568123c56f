/*
 * Class that implements ImageTransService, the contract for checking a language, reading an image
 * file into bytes and turning those bytes into a Rest of LanguageText.
 */
package app.service.impl

import app.service.ImageTransService
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.common.Rest
import java.io.File

class ImageTransServiceImpl: ImageTransService {
    override fun isSupported(language: Language): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun translateImage(
        imageData: ByteArray,
        language: Language
    ): Rest<LanguageText> {
        TODO("Not yet implemented")
    }

    override fun readFileBytes(file: File): ByteArray {
        TODO("Not yet implemented")
    }
}
