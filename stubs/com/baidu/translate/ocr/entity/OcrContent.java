// Stand-in for the Baidu picture-translation SDK's OcrContent: one recognised block and its translation.
package com.baidu.translate.ocr.entity;

public class OcrContent {
    private final String src;
    private final String dst;
    private final String rect;
    private final int lineCount;

    public OcrContent(String src, String dst, String rect, int lineCount) {
        this.src = src;
        this.dst = dst;
        this.rect = rect;
        this.lineCount = lineCount;
    }

    public String getSrc() { return src; }

    public String getDst() { return dst; }

    /** "left top width height" of the block in the picture. */
    public String getRect() { return rect; }

    public int getLineCount() { return lineCount; }
}
