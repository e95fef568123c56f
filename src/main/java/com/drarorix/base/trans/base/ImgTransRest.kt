/*
 * Translation result for an image: a text result tagged IMAGE whose source also carries the image
 * path, which init copies into the mutable cacheFile.
 */
package com.drarorix.base.trans.base

import androidx.annotation.Keep
import com.drarorix.base.common.ImageLanguageText
import com.drarorix.base.common.LanguageText

@Keep
open class ImgTransRest(src: ImageLanguageText,target: LanguageText): TextTransRest(src,target,TransType.IMAGE) {
    var cacheFile:String
    constructor(text: TextTransRest, file: String):this(ImageLanguageText(imgFile=file,text=text.src),text.target)
    init {
        this.cacheFile = src.imgFile
    }
}
