// Stand-in for the Baidu picture-translation SDK's OcrResult: error code/message, languages, blocks and the joined texts.
package com.baidu.translate.ocr.entity;

import java.util.List;

public class OcrResult {
    /** 0 for success, else the service's error_code (or -1 for a local failure). */
    private final int error;
    private final String errorMsg;
    private final String from;
    private final String to;
    private final List<OcrContent> contents;
    private final String sumSrc;
    private final String sumDst;

    public OcrResult(int error, String errorMsg, String from, String to, List<OcrContent> contents, String sumSrc, String sumDst) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.from = from;
        this.to = to;
        this.contents = contents;
        this.sumSrc = sumSrc;
        this.sumDst = sumDst;
    }

    public int getError() { return error; }

    public String getErrorMsg() { return errorMsg; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public List<OcrContent> getContents() { return contents; }

    public String getSumSrc() { return sumSrc; }

    public String getSumDst() { return sumDst; }
}
