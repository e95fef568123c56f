/*
 * Carries one request's state through the pipeline: the original text, the working result each
 * step reads and overwrites, the line segments, and the placeholder entries plus the counter that
 * numbers them. Lists are returned directly rather than copied, so callers change the context's
 * own lists.
 */
package com.huawei.hms.mlsdk.translate.engine;

import java.util.ArrayList;
import java.util.List;

public class TranslationContext {
    // 原文
    public String originalText;
    // 当前结果
    public String resultText;
    // 源语言
    public String sourceLang;
    // 目标语言
    public String targetLang;
    // 客户端ID
    public String clientId;
    public String clientName;
    // 原文拆分数据段
    public List<Segment> segments = new ArrayList<>();
    /**
     * Incremented before it is returned, so the first index handed out is 1 and indexes rise by
     * one across the whole request.
     */
    public int segmentCounter = 0;

    // 占位符记录
    public List<PlaceholderEntry> placeholders = new ArrayList<>();

    /**
     * The result starts equal to the original text, so a step that reads it before any filter runs
     * sees the input.
     */
    public TranslationContext(String sourceLang, String targetLang, String clientId, String clientName, String text) {
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.clientId = clientId;
        this.clientName = clientName;

        this.originalText = text;
        this.resultText = text;
    }

    public String getResult() {
        return resultText;
    }

    public String getTargetLang() {
        return targetLang;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getOriginalText() {
        return originalText;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public String getSourceLang() {
        return sourceLang;
    }

    /**
     * Appends to the existing list rather than replacing it.
     */
    public void addSegments(List<Segment> segments) {
        this.segments.addAll(segments);
    }

    public void setResult(String result) {
        this.resultText = result;
    }

    public List<PlaceholderEntry> getPlaceholders() {
        return placeholders;
    }

    public int nextSegmentIndex() {
        segmentCounter += 1;

        return segmentCounter;
    }

    public void addPlaceholder(PlaceholderEntry entry) {
        this.placeholders.add(entry);
    }
}
