/*
 * Builds fresh processing pieces for a language pair on each call: a list with one placeholder
 * filter, a list with one normalization converter, and a segmenter chosen by source language.
 * Callers that create them in separate steps therefore get separate instances.
 */
package com.huawei.hms.mlsdk.translate.engine;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates processors per translation pair.
 */
public class ProcessorFactory {
    public static List<TextFilter> createFilters(String sourceLang, String targetLang) {
        List<TextFilter> filters = new LinkedList<>();
        filters.add(new PlaceholderFilter(sourceLang, targetLang));
        return filters;
    }


    public static List<TextConverter> createConverters(String srcLang, String dstLang) {
        List<TextConverter> converters = new LinkedList<>();

        TextConverter converter = new NormalizationConverter(srcLang, dstLang);

        converters.add(converter);

        return converters;
    }

    public static TextSegmenterInterface createSegmenter(String sourceLang, String targetLang) {
        TextSegmenterInterface segmenter;

        // The segmenter is picked from the source code alone and matching is case-sensitive, so
        // "ZH" gets the default segmenter; a null source code makes the switch throw
        // NullPointerException.
        switch (sourceLang) {
            case "zh": {
                segmenter = new SentenceSegmenter();
                break;
            }
            case "es": {
                segmenter = new SpanishSegmenter();
                break;
            }
            case "ja": {
                segmenter = new JapaneseSegmenter();
                break;
            }
            case "th": {
                segmenter = new WordSegmenter();
                break;
            }
            default: {
                segmenter = new TextSegmenter();
                break;
            }
        }

        return segmenter;
    }
}
