// Segmenter for Spanish source text: Latin script, so the default TextSegmenter rules apply.
package com.huawei.hms.mlsdk.translate.engine;

public class SpanishSegmenter extends TextSegmenter {
}
