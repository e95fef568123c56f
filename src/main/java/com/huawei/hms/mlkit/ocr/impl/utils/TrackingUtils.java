package com.huawei.hms.mlkit.ocr.impl.utils;

import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.text.Text;
import com.huawei.hms.mlkit.ocr.impl.text.TextBlock;
import com.huawei.hms.mlkit.ocr.impl.text.TextLine;

import java.util.List;

public class TrackingUtils {
    private static final String TAG = TrackingUtils.class.getSimpleName();

    /**
     * Allows to check if there is no text from recognition result
     *
     * @param text
     * Input text from ocr recognition result
     *
     * @return True if there is no text in input data
     */
    public static boolean isTextEmpty(Text text) {
        // A null result counts as empty.
        if (text == null) {
            Log.e(TAG, "can't get text");
            return true;
        }

        // get text blocks
        List<TextBlock> textBlocks = text.getBlocks();
        if (textBlocks == null || textBlocks.size() == 0) {
            Log.e(TAG, "can't get text blocks");
            return true;
        }

        // get text lines
        List<TextLine> textLines = textBlocks.get(0).getTextLines();
        if (textLines == null || textLines.size() == 0) {
            Log.e(TAG, "can't get text lines.");
            return true;
        }

        return false;
    }
}
