// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.utils.LanguageCodeUtil: the language groups of on-device translation (Chinese, the word-by-word engine, the sentence model).
package com.huawei.hms.ml.language.common.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LanguageCodeUtil {
    private static final Set<String> ZH = unmodifiable("zh", "zh-CN", "zh-HK", "zh-TW");
    /** Sources translated word by word (with placeholders and converters). */
    private static final Set<String> NOAH = unmodifiable("en", "fr", "es", "de", "it", "pt");
    /** Sources translated by the sentence model. */
    private static final Set<String> MTTL = unmodifiable("ja", "ko", "ru", "ar", "th", "tr", "vi", "ms", "pl", "nl");

    private LanguageCodeUtil() {
    }

    private static Set<String> unmodifiable(String... codes) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(codes)));
    }

    public static Set<String> getZHSet() {
        return ZH;
    }

    public static Set<String> getNoahSet() {
        return NOAH;
    }

    public static Set<String> getMttlSet() {
        return MTTL;
    }
}
