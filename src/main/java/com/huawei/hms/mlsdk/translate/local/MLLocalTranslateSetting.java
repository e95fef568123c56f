/*
 * Holds a source and target language code, with equality and hashing over both, so two settings
 * with the same codes are interchangeable, for example as map keys. Factory normalizes each code
 * before create: it lowercases with the English locale, except any casing of zh-HK, which is
 * stored as exactly zh-HK.
 */
package com.huawei.hms.mlsdk.translate.local;

import com.huawei.hms.common.internal.Objects;
import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.Locale;

public class MLLocalTranslateSetting {
    public String sourceLangCode;
    public String targetLangCode;

    /**
     * Stores the codes as given and skips the Factory's normalization, so new
     * MLLocalTranslateSetting("EN", "fr") does not equal a Factory-built en/fr setting.
     */
    public MLLocalTranslateSetting(String sourceCode, String targetCode) {
        this.sourceLangCode = sourceCode;
        this.targetLangCode = targetCode;
    }

    @KeepOriginal
    public String getSourceLangCode() {
        return this.sourceLangCode;
    }

    @KeepOriginal
    public String getTargetLangCode() {
        return this.targetLangCode;
    }

    @Override
    @KeepOriginal
    public int hashCode() {
        return Objects.hashCode(this.sourceLangCode, this.targetLangCode);
    }

    @Override
    @KeepOriginal
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MLLocalTranslateSetting)) {
            return false;
        } else {
            MLLocalTranslateSetting setting = (MLLocalTranslateSetting)other;
            return Objects.equal(this.sourceLangCode, setting.getSourceLangCode()) && Objects.equal(this.targetLangCode, setting.getTargetLangCode());
        }
    }

    public static class Factory {
        public String targetLangCode;
        public String sourceLangCode;

        @KeepOriginal
        public Factory setSourceLangCode(String language) {
            // Lowercases first, then overrides: EN becomes en, and ZH-hk becomes zh-HK.
            // Locale.ENGLISH keeps lowercasing independent of the device locale. A null language
            // throws NullPointerException here.
            this.sourceLangCode = language.toLowerCase(Locale.ENGLISH);
            if ("zh-HK".equalsIgnoreCase(language)) {
                this.sourceLangCode = "zh-HK";
            }
            return this;
        }

        @KeepOriginal
        public Factory setTargetLangCode(String language) {
            this.targetLangCode = language.toLowerCase(Locale.ENGLISH);
            if ("zh-HK".equalsIgnoreCase(language)) {
                this.targetLangCode = "zh-HK";
            }
            return this;
        }

        @KeepOriginal
        public MLLocalTranslateSetting create() {
            // A code never set on the Factory is passed on as null.
            MLLocalTranslateSetting setting = new MLLocalTranslateSetting(this.sourceLangCode, this.targetLangCode);
            return setting;
        }
    }
}
