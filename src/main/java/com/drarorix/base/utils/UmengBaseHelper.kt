/*
 * Sends analytics events through MobclickAgent with the application context. A translation event
 * carries the Chinese names of the source and target languages and the engine name, and an
 * image-translation entry event carries the source language name and the OCR type name.
 */
package com.drarorix.base.utils

import com.drarorix.base.TransBaseApp
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.trans.base.TransLanguage
import com.umeng.analytics.MobclickAgent

object UmengBaseHelper {
    fun eventTrans(language:TransLanguage, engine:Engine){
        MobclickAgent.onEventObject(
            TransBaseApp.context,
            "trans",
            mapOf(
                "src" to language.src.chName, "target" to language.target.chName, "engine" to engine.engineName
            )
        )
    }


    fun eventImageTrans(language:Language, ocrType:OcrType){
        MobclickAgent.onEventObject(
            TransBaseApp.context,
            "enter_image_trans",
            mapOf(
                "src" to language.chName, "ocr" to ocrType.ocrName
            )
        )
    }
}
