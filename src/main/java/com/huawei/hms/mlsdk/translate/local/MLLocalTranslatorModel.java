/*
 * Describes one downloadable offline translation model, identified only by a language code, and
 * hands the shared download framework three strategy objects for the server query, the local
 * config entries and the on-disk layout. The model name derived from the code is the key those
 * strategies use for request bodies, config keys and folder paths. Two instances with the same
 * code are equal and hash alike, whatever strategy objects they hold.
 */
package com.huawei.hms.mlsdk.translate.local;

import com.huawei.hms.common.internal.Objects;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.mlsdk.translate.local.download.strategy.ConfigManager;
import com.huawei.hms.mlsdk.translate.local.download.strategy.DownloadManager;
import com.huawei.hms.mlsdk.translate.local.download.strategy.TranslateFileManagerStrategy;

import java.util.Locale;

public class MLLocalTranslatorModel extends MLRemoteModel {
    public ModelDownloadStrategy downloadStrategy = new DownloadManager();

    public ModelConfigManagerStrategy configStrategy = new ConfigManager();

    public ModelFileManagerStrategy fileStrategy = new TranslateFileManagerStrategy();

    public String languageCode;

    public MLLocalTranslatorModel(String languageCode) {
        this.languageCode = languageCode;
    }

    @KeepOriginal
    public String getLanguageCode() {
        return languageCode;
    }

    @KeepOriginal
    @Override
    public int hashCode() {
        return Objects.hashCode(languageCode);
    }

    @KeepOriginal
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MLLocalTranslatorModel)) {
            return false;
        }
        MLLocalTranslatorModel other = (MLLocalTranslatorModel)obj;
        return Objects.equal(languageCode, other.getLanguageCode());
    }

    @KeepOriginal
    @Override
    public ModelDownloadStrategy getDownloadStrategy() {
        return downloadStrategy;
    }

    @KeepOriginal
    @Override
    public ModelConfigManagerStrategy getConfigStrategy() {
        return configStrategy;
    }

    @KeepOriginal
    @Override
    public ModelFileManagerStrategy getFileStrategy() {
        return fileStrategy;
    }

    /**
     * Builds the name as "translate-en_" plus the lowercased code, so "DE" gives
     * "translate-en_de". A null or empty code gives just "translate". Lowercasing uses
     * Locale.ENGLISH so the result does not depend on the device locale.
     */
    @Override
    public String getModelName() {
        if (languageCode == null || languageCode.isEmpty()) {
            return "translate";
        }

        // zh-HK uses the same model as plain Chinese
        if (languageCode.equalsIgnoreCase("zh-HK")) {
            return "translate-en_zh";
        }

        return "translate-en_" + languageCode.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Builds models from a stored code. Each create() call returns a new instance, and all of them
     * are equal to one another.
     */
    public static class Factory {
        public String languageCode;

        @KeepOriginal
        public Factory(String languageCode) {
            this.languageCode = languageCode;
        }

        @KeepOriginal
        public MLLocalTranslatorModel create() {
            return new MLLocalTranslatorModel(languageCode);
        }
    }
}
