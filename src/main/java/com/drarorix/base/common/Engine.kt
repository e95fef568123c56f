/*
 * Lists the translation engines by a Chinese display name. Each constant supplies its Translater
 * through a getter, so every access reads the holder's translater again, for example
 * HWTranslater.translater, instead of keeping it in the enum.
 */
package com.drarorix.base.common

import app.translate.engine.Translater
import com.drarorix.base.trans.transengines.baidu.BaiduEngine
import com.drarorix.base.trans.transengines.fanyijun.FanyijunTranslater
import com.drarorix.base.trans.transengines.hw.HWTranslater
import com.drarorix.base.trans.transengines.youdao.YoudaoEngine

/**
 * engineName is the exact string fromName compares against, so renaming one makes names stored
 * earlier resolve to AUTO.
 */
enum class Engine(val engineName: String) {
    HW("华为翻译") {
        override val translater: Translater
            get() = HWTranslater.translater
    },
    FANYIJUN("腾讯翻译") {
        override val translater: Translater
            get() = FanyijunTranslater.translater
    },
    BAIDU("百度翻译") {
        override val translater: Translater
            get() = BaiduEngine.translater
    },
    YOUDAO("有道智云") {
        override val translater: Translater
            get() = YoudaoEngine.translater
    },

    /**
     * AUTO returns the same HWTranslater.translater as HW rather than choosing an engine.
     */
    AUTO("自动") {
        override val translater: Translater
            get() = HWTranslater.translater
    };

    companion object {
        /**
         * Looks a stored engineName up; an unknown name gives AUTO.
         */
        fun fromName(name: String?): Engine = values().firstOrNull { it.engineName == name } ?: AUTO
    }

    /**
     * Each constant overrides this with its own getter, so there is no shared default.
     */
    abstract val translater: Translater
}
