// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.translate.engine.TranslateInitializerProvider (not in the vendored tree): the initializer of the on-device translate module.
package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.mlsdk.dynamic.IInitializer;

public final class TranslateInitializerProvider {
    private TranslateInitializerProvider() {
    }

    public static IInitializer getInitializer() {
        return RemoteTranslateInitializer.getInstance();
    }
}
