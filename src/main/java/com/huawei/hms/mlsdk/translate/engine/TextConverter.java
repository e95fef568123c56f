// Rewrites a segment before translation (forward) and the translated segment after it (backward).
package com.huawei.hms.mlsdk.translate.engine;

public interface TextConverter {
    String convertForward(String text);

    String convertBackward(String text);
}
