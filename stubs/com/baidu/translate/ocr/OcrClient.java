// Stand-in for the Baidu picture-translation SDK's OcrClient: translates the text of a picture.
package com.baidu.translate.ocr;

import android.graphics.Bitmap;

import com.baidu.translate.ocr.entity.OcrResult;

public interface OcrClient {
    /** from/to are Baidu language codes ("auto" allowed for from); the callback runs on the main thread. */
    void getOcrResult(String from, String to, Bitmap image, OcrCallback callback);
}
