// Splits a paragraph into pieces for translation and joins the translated pieces back.
package com.huawei.hms.mlsdk.translate.engine;

public interface TextSegmenterInterface {
    String[] segment(String text);

    String join(String[] segments);
}
