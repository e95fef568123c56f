// Stand-in for the Youdao SDK's com.youdao.sdk.app.Language: a language of the Youdao API (its code, e.g. "zh-CHS", and its Chinese name).
package com.youdao.sdk.app;

public final class Language {
    private final String code;
    private final String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return code;
    }
}
