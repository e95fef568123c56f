/*
 * Lists the supported languages, each with lname, a language code, and chName, a Chinese display
 * name.
 */
package com.drarorix.base.common

enum class Language(val lname: String, val chName: String) {
    AUTO("auto", "自动识别"),
    ZH("zh", "简体中文"),

    ZH_FT("zh-TW", "繁体中文"),
    EN("en", "英语"),
    JA("ja", "日语"),
    KO("ko", "韩语"),
    FR("fr", "法语"),
    ES("es", "西班牙语"),
    IT("it", "意大利语"),
    DE("de", "德语"),
    TR("tr", "土耳其语"),
    RU("ru", "俄语"),
    PT("pt", "葡萄牙语"),
    VI("vi", "越南语"),
    ID("id", "印尼语"),
    TH("th", "泰语"),
    MS("ms", "马来西亚语"),
    AR("ar", "阿拉伯语"),
    HI("hi", "印地语"),
    UK("uk", "乌克兰语"),
    ;

    companion object {
        /**
         * Matches the uppercased input against constant names, not lname: "zh_ft" gives ZH_FT, but
         * "zh-TW" becomes "ZH-TW" and gives null.
         */
        fun findByName(name: String): Language? {
            val s = name.uppercase()
            for (language in Language.values()) {
                if (language.name == s) {
                    return language
                }
            }
            return null
        }

        /**
         * Same lookup as findByName, but a miss returns defaultValue, which is ZH unless given.
         */
        fun findByNameOrDefault(name: String, defaultValue: Language=ZH): Language {
            val s = name.uppercase()
            for (language in Language.values()) {
                if (language.name == s) {
                    return language
                }
            }
            return defaultValue
        }


    }
}
