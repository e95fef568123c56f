/*
 * Value pair of source and target language codes that identifies a remote translator. equals and
 * hashCode compare both codes null-safely, so two distinct settings with equal codes map to the
 * same cached MLRemoteTranslator in getOrCreate. The nested Factory is a builder whose unset codes
 * stay null in the created setting.
 */
package com.huawei.hms.mlsdk.translate.cloud;

import com.huawei.hms.common.internal.Objects;
import com.huawei.hms.ml.common.utils.KeepOriginal;

public class MLRemoteTranslateSetting {
    public String sourceLangCode;
    public String targetLangCode;

    @KeepOriginal
    public MLRemoteTranslateSetting(String sourceLangCode, String targetLangCode) {
        this.sourceLangCode = sourceLangCode;
        this.targetLangCode = targetLangCode;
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
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MLRemoteTranslateSetting)) {
            return false;
        }
        MLRemoteTranslateSetting setting = (MLRemoteTranslateSetting) obj;
        // Both codes must match, so settings en to fr and fr to en are different keys.
        return Objects.equal(this.sourceLangCode, setting.getSourceLangCode()) && Objects.equal(this.targetLangCode, setting.getTargetLangCode());
    }

    @Override
    @KeepOriginal
    public int hashCode() {
        return Objects.hashCode(this.sourceLangCode, this.targetLangCode);
    }

    /**
     * create reads the current field values each time, so one builder can produce several settings
     * and later setter calls do not alter settings already created.
     */
    public static class Factory {
        public String sourceLangCode;
        public String targetLangCode;

        @KeepOriginal
        public MLRemoteTranslateSetting create() {
            return new MLRemoteTranslateSetting(this.sourceLangCode, this.targetLangCode);
        }

        @KeepOriginal
        public Factory setSourceLangCode(String sourceLangCode) {
            this.sourceLangCode = sourceLangCode;
            return this;
        }

        @KeepOriginal
        public Factory setTargetLangCode(String targetLangCode) {
            this.targetLangCode = targetLangCode;
            return this;
        }
    }
}
