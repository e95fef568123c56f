// Stand-in for the Baidu picture-translation SDK's com.baidu.translate.ocr.OcrClientFactory: makes an OcrClient for an app id and key.
package com.baidu.translate.ocr;

import android.content.Context;

public final class OcrClientFactory {
    private OcrClientFactory() {
    }

    public static OcrClient create(Context context, String appId, String secretKey) {
        return new OcrClientImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId, secretKey);
    }
}
