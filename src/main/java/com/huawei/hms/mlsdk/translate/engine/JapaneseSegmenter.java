// Segmenter for Japanese source text: CJK sentence punctuation, so the Chinese SentenceSegmenter rules apply.
package com.huawei.hms.mlsdk.translate.engine;

public class JapaneseSegmenter extends SentenceSegmenter {
}
