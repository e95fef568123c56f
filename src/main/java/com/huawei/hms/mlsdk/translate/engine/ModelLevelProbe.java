/*
 * Gets a model level for a package by building a local translator with a fixed English-to-English
 * setting and asking that translator for the level.
 */
package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.mlsdk.translate.MLTranslatorFactory;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslateSetting;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslator;

/**
 * A util class used to probe model level.
 */
public class ModelLevelProbe {
    /**
     * The language pair is constant, so the package name is the only input that changes the query.
     */
    public static int modelLevel(String packageName) {
        MLLocalTranslateSetting setting =
                new MLLocalTranslateSetting.Factory().setSourceLangCode("en").setTargetLangCode("en").create();
        MLLocalTranslator translator = MLTranslatorFactory.getInstance().getLocalTranslator(setting);
        return translator.getModelLevel(packageName);
    }
}
