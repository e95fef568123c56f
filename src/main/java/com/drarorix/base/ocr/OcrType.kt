package com.drarorix.base.ocr

import app.ocr.OcrEngine

/**
 * 图片识别引擎
 */
enum class OcrType(val ocrName: String) {


    /**
     * AUTO has no engine and returns null; callers must handle that case.
     */
    AUTO("自动") {
        override fun getOcr(): OcrEngine? {
            return null
        }
    },

    HUAWEI("华为（省流量）") {
        override fun getOcr(): OcrEngine =
            com.drarorix.base.ocr.huawei.HWOcr
    },

    BAIDUAI("百度AI") {
        override fun getOcr(): OcrEngine =
            com.drarorix.base.ocr.baiduai.BaiduAiOcr
    },

    ;

    abstract fun getOcr(): OcrEngine?

    companion object {
        /**
         * setOcr stores the constant name while the default is ocrName, so both are matched; an
         * unknown name gives AUTO.
         */
        fun fromName(name: String?): OcrType = values().firstOrNull { it.name == name || it.ocrName == name } ?: AUTO
    }
}
