// Stand-in for the Youdao SDK's com.youdao.sdk.app.LanguageUtils: finds the Language of a Youdao language code.
package com.youdao.sdk.app;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LanguageUtils {
    private static final Map<String, Language> LANGS = new LinkedHashMap<>();

    static {
        add("auto", "自动");
        add("zh-CHS", "中文");
        add("zh-CHT", "中文繁体");
        add("en", "英文");
        add("ja", "日文");
        add("ko", "韩文");
        add("fr", "法文");
        add("es", "西班牙文");
        add("pt", "葡萄牙文");
        add("it", "意大利文");
        add("ru", "俄文");
        add("vi", "越南文");
        add("de", "德文");
        add("ar", "阿拉伯文");
        add("id", "印尼文");
        add("th", "泰文");
    }

    private static void add(String code, String name) {
        LANGS.put(code, new Language(code, name));
    }

    private LanguageUtils() {
    }

    /** The Language of code; a code not in the table still gets a Language of its own (the service judges it). */
    public static Language getLangByCode(String code) {
        if (code == null || code.isEmpty()) return null;
        Language lang = LANGS.get(code);
        return lang != null ? lang : new Language(code, code);
    }
}
