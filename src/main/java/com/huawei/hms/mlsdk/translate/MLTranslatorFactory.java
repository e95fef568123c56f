/*
 * Hands out local and remote translators bound to one MLApplication. Each getInstance call builds
 * a new factory without caching; reuse happens one level down, where
 * MLRemoteTranslator.getOrCreate returns the cached translator for the same application key and
 * setting, and local translators come from MLLocalTranslator.getInstance.
 */
package com.huawei.hms.mlsdk.translate;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslateSetting;
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslator;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslateSetting;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslator;

public class MLTranslatorFactory {
    public final MLApplication application;

    public MLTranslatorFactory(MLApplication application) {
        this.application = application;
    }

    @KeepOriginal
    public static MLTranslatorFactory getInstance() {
        // Binds the factory to the default application instance.
        return getInstance(MLApplication.getInstance());
    }

    @KeepOriginal
    public static MLTranslatorFactory getInstance(MLApplication application) {
        return new MLTranslatorFactory(application);
    }

    @KeepOriginal
    public MLLocalTranslator getLocalTranslator(MLLocalTranslateSetting setting) {
        return MLLocalTranslator.getInstance(this.application, setting);
    }

    @KeepOriginal
    public MLRemoteTranslator getRemoteTranslator(MLRemoteTranslateSetting setting) {
        return MLRemoteTranslator.getOrCreate(this.application, setting);
    }
}
