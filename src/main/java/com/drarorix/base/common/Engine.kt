package com.drarorix.base.common

import app.translate.engine.Translater
import com.drarorix.base.trans.transengines.baidu.BaiduEngine
import com.drarorix.base.trans.transengines.fanyijun.FanyijunTranslater
import com.drarorix.base.trans.transengines.hw.HWTranslater
import com.drarorix.base.trans.transengines.youdao.YoudaoEngine

enum class Engine(val engineName: String) {
    HW("华为翻译") {
        override fun getTranslater(): Translater {
            return HWTranslater.getInstance()
        }
    },
    FANYIJUN("腾讯翻译") {
        override fun getTranslater(): Translater {
            return FanyijunTranslater.instance
        }
    },
    BAIDU("百度翻译") {
        override fun getTranslater(): Translater {
            return BaiduEngine.instance
        }
    },
    YOUDAO("有道智云") {
        override fun getTranslater(): Translater {
            return YoudaoEngine.instance
        }
    },

    /**
     * AUTO returns the same HWTranslater.getInstance() as HW rather than choosing an engine.
     */
    AUTO("自动") {
        override fun getTranslater(): Translater {
            return HWTranslater.getInstance()
        }
    };

    companion object

    /**
     * Each constant supplies its own engine. engineName is only a display label.
     */
    abstract fun getTranslater(): Translater
}
